/*
 * Starts publishing from DiscribeActivity, first warning about a missing description or voice; the
 * dialog's send button calls publish through PublishConfirmListener.
 */
package com.seltevia.wowtour.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

class PublishClickListener implements View.OnClickListener {
	final DiscribeActivity activity;
	
	PublishClickListener(DiscribeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Only the first tap warns about a missing description or voice; later taps publish directly.
		if (!activity.posting)  {
			activity.posting = true;
			
			String message = "留声空空，说点什么吧";
			
			// An empty description warns even if a voice exists; with both a description and a
			// voice (tempPath set), publish runs at once with no dialog.
			if (TextUtils.isEmpty(activity.descriptionEdit.getText().toString())) {
				message = "描述空空，写点什么吧";
			} else {
				if (activity.tempPath != null) {
					activity.publish();
					return;
				}
			}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("提示");
			builder.setMessage(message);
			builder.setNegativeButton("返回添加", null);
			builder.setPositiveButton("直接发送", new PublishConfirmListener(this));
			builder.create().show();
		} else {
			activity.publish();
		}
	}
	
}
