/*
 * Handles the result of an update check started from AboutActivity: status 0 opens the update
 * dialog, statuses 1 to 3 show a toast, and any other status shows nothing. In every case it then
 * hides the activity's loading indicator and detaches itself from UmengUpdateAgent.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AboutUpdateListener implements UmengUpdateListener {
	final AboutActivity activity;
	
	AboutUpdateListener(AboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) 
		{
		case 0: // has update
			UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
			break;
		case 1: // has no update
			Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT).show();
			break;
		case 2: // none wifi
			Toast.makeText(activity, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
			break;
		case 3: // time out
			Toast.makeText(activity, "检查版本超时", Toast.LENGTH_SHORT).show();
			break;
		}
		activity.hideLoading();
		// Unregisters itself so a later check does not call back into this activity.
		UmengUpdateAgent.setUpdateListener(null);
	}
	
}
