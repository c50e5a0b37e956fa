/*
 * Reply handler held by UserInfoActivity; the activity is stored, but onResponse leaves it
 * untouched whatever the status.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * Receives a reply and ignores it.
 */
class GenderUpdateCallback implements ResponseCallback {
	
	final UserInfoActivity activity;

	GenderUpdateCallback(UserInfoActivity activity) {
		this.activity = activity;
	}
	
	public void onResponse(ApiResponse response) {
	}
	
}
