/*
 * Touch handler for the confession button on the describe screen: it sets the voice tag, then
 * forwards every event to the shared voice helper without any distance check.
 */
package com.seltevia.wowtour.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tags the recording with "表白", then hands the touch to voiceHelper.
 */
class ConfessTouchListener implements View.OnTouchListener {
	final DiscribeActivity activity;
	
	ConfessTouchListener(DiscribeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Must be set before onTouch, because the tag is later sent with the voice.
		activity.voiceTag = "表白";
		// Returns the helper's result, so the helper decides whether the gesture is consumed.
		return activity.voiceHelper.onTouch(v, event);
	}
}
