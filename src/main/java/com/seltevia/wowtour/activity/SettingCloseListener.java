/*
 * Closes the settings screen when tapped.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class SettingCloseListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingCloseListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
