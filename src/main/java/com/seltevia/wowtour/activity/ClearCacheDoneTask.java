/*
 * Runs on the UI thread once the cache is cleared: it refreshes the settings screen's cache size
 * through the parent task's owner, then shows a short toast.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

class ClearCacheDoneTask implements Runnable {

	final ClearCacheTask parent;

	ClearCacheDoneTask(ClearCacheTask parent) {
		this.parent = parent;
	}
	
	public void run() {
		parent.owner.activity.refreshCacheSize();
		Toast.makeText(parent.owner.activity, "缓存已清空", Toast.LENGTH_SHORT).show();
	}
	
}
