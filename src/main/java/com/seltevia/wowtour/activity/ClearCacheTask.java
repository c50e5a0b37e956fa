/*
 * Clears the application cache on a background thread, then posts ClearCacheDoneTask to the UI
 * thread.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.util.CacheUtil;

class ClearCacheTask implements Runnable {

	final SettingClearCacheListener owner;

	ClearCacheTask(SettingClearCacheListener owner) {
		this.owner = owner;
	}
	
	public void run() {
		CacheUtil.clearCache(owner.activity.getApplicationContext());
		// The views and the toast must be touched on the UI thread, so completion is handed back
		// there.
		owner.activity.runOnUiThread(new ClearCacheDoneTask(this));
	}
	
}
