/*
 * Dialog button handler that shows a loading indicator and clears the cache on a new thread.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;

class SettingClearCacheListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;

	SettingClearCacheListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showLoading("正在清除缓存");
		// Clearing runs off the UI thread so the screen stays responsive.
		new Thread(new ClearCacheTask(this)).start();
	}

}
