/*
 * Handles the share response: status 0 shows a fixed success toast, any other status toasts the
 * server's message; neither case changes state on the detail screen.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class ShareResultCallback implements ResponseCallback {
	final DetailActivity activity;
	
	ShareResultCallback(DetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(ApiResponse response) {
		if (response.getStatus() == 0) {
			Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	
}
