package com.seltevia.wowtour.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tags the recording with "吐槽", then hands the touch to voiceHelper.
 */
class SpitTouchListener implements View.OnTouchListener {
	final DiscribeActivity activity;
	
	SpitTouchListener(DiscribeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Must be set before onTouch, because the tag is later sent with the voice.
		activity.voiceTag = "吐槽";
		return activity.voiceHelper.onTouch(v, event);
	}
}
