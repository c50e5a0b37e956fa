package com.seltevia.wowtour.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

/**
 * Resets the comment reply state when delete is pressed.
 */
class CommentKeyListener implements View.OnKeyListener {

	final CommentActivity activity;

	CommentKeyListener(CommentActivity activity) {
		this.activity = activity;
	}
	
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_DEL) {
			// Only delete on an empty input resets the hint and replyToUserId, so editing keeps the reply.
			if (TextUtils.isEmpty(activity.commentInput.getText())) {
				activity.commentInput.setHint("添加评论...");
				activity.replyToUserId = null;
			}
		}
		// Returning false lets the delete key still edit the text.
		return false;
	}
	
}
