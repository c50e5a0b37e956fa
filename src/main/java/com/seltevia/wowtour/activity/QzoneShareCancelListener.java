/*
 * Dialog button handler for MainActivity that writes 0 into the Qzone share count in AppPrefs. It
 * ignores both the dialog and the button index.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;

import com.seltevia.wowtour.util.AppPrefs;

/**
 * Resets the Qzone share flag to 0 when the dialog button is pressed.
 */
class QzoneShareCancelListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	
	QzoneShareCancelListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppPrefs.getInstance(null).setQzoneCount(0);
	}
	
}
