package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * Receives the region update reply and ignores it.
 */
class UserInfoTagCallback implements ResponseCallback {
	
	final UserInfoTagDialogListener parent;

	UserInfoTagCallback(UserInfoTagDialogListener parent) {
		this.parent = parent;
	}
	
	public void onResponse(ApiResponse response) {
	}
	
}
