package com.seltevia.wowtour.detail;

import android.view.MotionEvent;
import android.view.View;

/**
 * On press, hides the other four buttons and sets the tag. All events, press included,
 * are forwarded to gestureHelper.
 */
class ComplainTouchListener implements View.OnTouchListener {
	final LandscapeFragment fragment;

	ComplainTouchListener(LandscapeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.fragment.praiseButton.setVisibility(View.INVISIBLE);
			this.fragment.moveButton.setVisibility(View.INVISIBLE);
			this.fragment.blessingButton.setVisibility(View.INVISIBLE);
			this.fragment.expressButton.setVisibility(View.INVISIBLE);

			this.fragment.tagLabel = "吐槽";
		}

		return this.fragment.gestureHelper.onTouch(v, event);
	}
}
