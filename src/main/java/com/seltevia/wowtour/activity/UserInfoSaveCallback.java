/*
 * Callback for saving user info; its onResponse does nothing with the response.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class UserInfoSaveCallback implements ResponseCallback {
	
	final UserInfoSaveListener parent;

	UserInfoSaveCallback(UserInfoSaveListener parent) {
		this.parent = parent;
	}
	
	public void onResponse(ApiResponse response) {
	}
	
}
