/*
 * Clears the fragment's popup field when the tip popup closes, so the next showLandscapeTip call
 * builds a new tip.
 */
package com.seltevia.wowtour.detail;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final LandscapeFragment fragment;

	PopupDismissListener(LandscapeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss() {
		this.fragment.popup = null;
	}
}
