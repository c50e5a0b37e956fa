/*
 * Chooses the screen after the start screen and closes the start screen.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.seltevia.wowtour.util.AppPrefs;
import com.seltevia.wowtour.util.UserPrefs;

class StartNavigationRunnable implements Runnable {

	final StartDelayTask task;

	StartNavigationRunnable(StartDelayTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		// Guide screen after a version change, else main screen when logged in, else login
		if(AppPrefs.getInstance(task.activity).isVersionChanged()) {
			task.activity.startActivity(new Intent(task.activity, GuidActivity.class));
		} else {
			if(!TextUtils.isEmpty(UserPrefs.getInstance(task.activity).getUserId())) {
				task.activity.startActivity(new Intent(task.activity, MainActivity.class));
			} else {
				task.activity.startActivity(new Intent(task.activity, PhoneLoginActivity.class));
			}
		}
		// Finishing the start screen keeps back from returning to it.
		task.activity.finish();
	}
	
}
