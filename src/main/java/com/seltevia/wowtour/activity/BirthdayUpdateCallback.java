/*
 * Reply handler created by UserInfoDateSetListener; parent is stored but never used, and no reply
 * status changes the screen.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * Receives the birthday update reply and ignores it.
 */
class BirthdayUpdateCallback implements ResponseCallback {
	
	final UserInfoDateSetListener parent;

	BirthdayUpdateCallback(UserInfoDateSetListener parent) {
		this.parent = parent;
	}
	
	public void onResponse(ApiResponse response) {
	}
	
}
