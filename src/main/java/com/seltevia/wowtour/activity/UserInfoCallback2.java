package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * Receives a reply and ignores it.
 */
class UserInfoCallback2 implements ResponseCallback {
	
	final UserInfoActivity activity;

	UserInfoCallback2(UserInfoActivity activity) {
		this.activity = activity;
	}
	
	public void onResponse(ApiResponse response) {
	}
	
}
