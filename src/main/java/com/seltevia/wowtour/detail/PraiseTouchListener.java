package com.seltevia.wowtour.detail;

import android.view.MotionEvent;
import android.view.View;

/**
 * On ACTION_DOWN, hides the other four tag buttons and sets tagLabel. Every event then goes to
 * gestureHelper, whose result is returned.
 */
class PraiseTouchListener implements View.OnTouchListener {
	final LandscapeFragment fragment;

	PraiseTouchListener(LandscapeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.fragment.moveButton.setVisibility(View.INVISIBLE);
			this.fragment.blackButton.setVisibility(View.INVISIBLE);
			this.fragment.blessingButton.setVisibility(View.INVISIBLE);
			this.fragment.expressButton.setVisibility(View.INVISIBLE);

			this.fragment.tagLabel = "点赞";
		}
		return this.fragment.gestureHelper.onTouch(v, event);
	}
}
