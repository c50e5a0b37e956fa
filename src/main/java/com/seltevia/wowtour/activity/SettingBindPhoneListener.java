/*
 * Dialog button handler that opens the phone registration screen with action "bind".
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;
import android.content.Intent;

class SettingBindPhoneListener implements DialogInterface.OnClickListener {

	final SettingActivity activity;

	SettingBindPhoneListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(activity, PhoneRegistActivity.class).putExtra("action", "bind"));
	}
	
}
