/*
 * When the recorder dialog is cancelled, stops recording and deletes the file through the owner's
 * dismissAndDelete.
 */
package com.seltevia.wowtour.util;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

	final VoiceRecordDialog owner;
	DialogCancelListener(VoiceRecordDialog o) {
		owner = o;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.dismissAndDelete();
	}
	
}
