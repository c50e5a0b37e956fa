package com.seltevia.wowtour.detail;

import android.view.MotionEvent;
import android.view.View;

/**
 * A press hides the four other tag buttons and sets the tag. Every event then goes
 * through gestureHelper, and its result is returned.
 */
class ConfessTouchListener implements View.OnTouchListener {
	final LandscapeFragment fragment;

	ConfessTouchListener(LandscapeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.fragment.praiseButton.setVisibility(View.INVISIBLE);
			this.fragment.blackButton.setVisibility(View.INVISIBLE);
			this.fragment.blessingButton.setVisibility(View.INVISIBLE);
			this.fragment.moveButton.setVisibility(View.INVISIBLE);
			this.fragment.tagLabel = "表白";
		}
		return this.fragment.gestureHelper.onTouch(v, event);
	}
}
