/*
 * On press, hides the other four tag buttons and sets tagLabel for the upload. Every event then
 * goes to gestureHelper, whose result is returned.
 */
package com.seltevia.wowtour.detail;

import android.view.MotionEvent;
import android.view.View;

class WishTouchListener implements View.OnTouchListener {
	final LandscapeFragment fragment;

	WishTouchListener(LandscapeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.fragment.praiseButton.setVisibility(View.INVISIBLE);
			this.fragment.blackButton.setVisibility(View.INVISIBLE);
			this.fragment.moveButton.setVisibility(View.INVISIBLE);
			this.fragment.expressButton.setVisibility(View.INVISIBLE);
			this.fragment.tagLabel = "许愿";
		}
		return this.fragment.gestureHelper.onTouch(v, event);
	}
}
