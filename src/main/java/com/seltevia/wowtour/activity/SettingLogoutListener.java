/*
 * Logs the user out from the settings dialog: it closes every tracked activity, blanks each stored
 * login field, clears the push alias, resets the in-memory profile, and opens the start screen.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltevia.wowtour.model.UserProfile;
import com.seltevia.wowtour.util.UserPrefs;

import cn.jpush.android.api.JPushInterface;

class SettingLogoutListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;

	SettingLogoutListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Finishing the stack first means the back button cannot return to screens of the
		// logged-out user.
		ActivityStack.getInstance().finishAll();
		// An empty userId is what StartNavigationRunnable treats as logged out.
		UserPrefs.getInstance(activity.getApplicationContext()).setUserId("");
		UserPrefs.getInstance(activity.getApplicationContext()).setAvatar("");
		UserPrefs.getInstance(activity.getApplicationContext()).setNickName("");
		UserPrefs.getInstance(activity.getApplicationContext()).setXPassword("");
		UserPrefs.getInstance(activity.getApplicationContext()).setXUserId("");
		UserPrefs.getInstance(activity.getApplicationContext()).setPhone("");
		// The empty alias detaches this device from the user's push messages.
		JPushInterface.setAlias(activity, "", null);
		App.userProfile = new UserProfile();
		Intent intent = new Intent(activity, StartActivity.class);
		activity.startActivity(intent);
	}

}
