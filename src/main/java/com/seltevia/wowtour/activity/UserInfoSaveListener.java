/*
 * Sends the whole shared profile with the stored user id, then leaves for the main screen.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

import com.seltevia.wowtour.request.UpdateUserInfoRequest;
import com.seltevia.wowtour.util.UserPrefs;

class UserInfoSaveListener implements View.OnClickListener {

	final UserInfoActivity activity;

	UserInfoSaveListener(UserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		UpdateUserInfoRequest request = new UpdateUserInfoRequest(activity);
		request.setUserId(UserPrefs.getInstance(activity).getUserId());
		request.setUserInfo(App.userProfile);
		request.request(new UserInfoSaveCallback(this));
		// The screen finishes right after sending, without waiting for the reply.
		activity.finish();
		activity.goToMain();
	}

}
