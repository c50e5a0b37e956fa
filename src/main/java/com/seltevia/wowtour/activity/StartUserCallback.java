/*
 * Stores the fetched user detail in App.userProfile when the response status is 0.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.UserDetailResponse;

class StartUserCallback implements ResponseCallback {

	final StartActivity activity;

	StartUserCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponse response) {
		applyUser((UserDetailResponse) response);
	}
		
	public void applyUser(UserDetailResponse response) {
		if(response.getStatus() == 0) {
			// Any other status leaves the existing profile in place.
			App.userProfile = response.getUserDetail();
		}
	}
	
}
