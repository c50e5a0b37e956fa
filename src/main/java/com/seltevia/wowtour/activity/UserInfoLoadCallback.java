/*
 * Replaces the shared profile with the fetched user detail and redraws the user info screen when
 * the status is 0.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.UserDetailResponse;

class UserInfoLoadCallback implements ResponseCallback {
	
	final UserInfoActivity activity;

	UserInfoLoadCallback(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse response) {
		applyUser((UserDetailResponse) response);
	}
	
	public void applyUser(UserDetailResponse response) {
		if(response.getStatus() == 0) {
			// The profile is replaced before refreshProfile so the redraw reads the new data.
			App.userProfile = response.getUserDetail();
			activity.refreshProfile();
		}
	}
	
}
