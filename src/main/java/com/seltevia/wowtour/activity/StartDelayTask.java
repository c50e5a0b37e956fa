/*
 * Timer task for the start screen's delay: it clears the activity's timer reference, then posts
 * navigation to the UI thread.
 */
package com.seltevia.wowtour.activity;

import java.util.TimerTask;

class StartDelayTask extends TimerTask {

	final StartActivity activity;

	StartDelayTask(StartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Cleared here because the task has fired and the timer is no longer needed.
		activity.welcomeTimer = null;
		activity.runOnUiThread(new StartNavigationRunnable(this));
	}
	
}
