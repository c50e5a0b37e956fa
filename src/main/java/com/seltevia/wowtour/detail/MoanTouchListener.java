/*
 * On press, hides the other four tag buttons and resets tagLabel to the fragment's starting value.
 * Every event, press included, then goes to gestureHelper, whose result is returned.
 */
package com.seltevia.wowtour.detail;

import android.view.MotionEvent;
import android.view.View;

class MoanTouchListener implements View.OnTouchListener {
	final LandscapeFragment fragment;

	MoanTouchListener(LandscapeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.fragment.praiseButton.setVisibility(View.INVISIBLE);
			this.fragment.blackButton.setVisibility(View.INVISIBLE);
			this.fragment.blessingButton.setVisibility(View.INVISIBLE);
			this.fragment.expressButton.setVisibility(View.INVISIBLE);
			this.fragment.tagLabel = "哔...";
		}
		return this.fragment.gestureHelper.onTouch(v, event);
	}
}
