/*
 * Reports a feedback submission: status 0 shows a confirmation toast and closes FeedbackActivity,
 * while any other status shows the server message and leaves the screen open.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class FeedbackSubmitCallback implements ResponseCallback {
	
	final FeedbackSubmitListener parent;

	FeedbackSubmitCallback(FeedbackSubmitListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onResponse(ApiResponse resp) {
		if (resp.getStatus() == 0) {
			Toast.makeText(parent.activity, "已提交", Toast.LENGTH_SHORT).show();
			parent.activity.finish();
		} else {
			Toast.makeText(parent.activity, resp.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
