/*
 * Callback for posting a comment: on success it clears and refocuses the input and reloads
 * comments with argument 0.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

class CommentPostCallback implements ResponseCallback {
	
	final CommentActivity activity;

	CommentPostCallback(CommentActivity activity) {
		this.activity = activity;
	}

	public void onResponse(ApiResponse response) {
		// Re-enabled for every status, so the user can retry after a failed post.
		activity.sendButton.setEnabled(true);
		if(response.getStatus() == 0) {
			activity.commentInput.setText("");
			activity.commentInput.requestFocus();
			activity.loadComments(0);
		}
	}
	
}
