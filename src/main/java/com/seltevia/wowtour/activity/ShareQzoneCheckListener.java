/*
 * Keeps the stored Qzone share flag in step with a check box on DiscribeActivity, writing through
 * the AppPrefs instance obtained for that activity on every check change.
 */
package com.seltevia.wowtour.activity;

import android.widget.CompoundButton;

import com.seltevia.wowtour.util.AppPrefs;

/**
 * Mirrors the check box into AppPrefs via setQzoneCount: 1 while checked, 0 while unchecked.
 */
class ShareQzoneCheckListener implements CompoundButton.OnCheckedChangeListener {
	/**
	 * Used only as the context for AppPrefs.getInstance.
	 */
	final DiscribeActivity activity;
	
	ShareQzoneCheckListener(DiscribeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The stored value is always exactly 0 or 1.
		if (isChecked) {
			AppPrefs.getInstance(activity).setQzoneCount(1);
		} else {
			AppPrefs.getInstance(activity).setQzoneCount(0);
		}
	}

}
