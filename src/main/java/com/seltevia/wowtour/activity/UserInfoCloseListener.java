/*
 * Closes the user info screen when tapped.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class UserInfoCloseListener implements View.OnClickListener {

	final UserInfoActivity activity;

	UserInfoCloseListener(UserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
