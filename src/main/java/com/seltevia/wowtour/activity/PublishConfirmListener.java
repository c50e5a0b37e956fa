/*
 * Publishes anyway when the user picks the send button of the missing-content warning shown by
 * PublishClickListener.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;

class PublishConfirmListener implements DialogInterface.OnClickListener {
	private final PublishClickListener parent;
	
	PublishConfirmListener(PublishClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.publish();
	}
}
