/*
 * Opens the condition view's dropdown whenever it gains focus, so suggestions appear without
 * typing; losing focus does nothing.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
	final LandscapeSearchActivity activity;
	
	SearchFocusListener(LandscapeSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.conditionView.showDropDown();
		}
	}
}
