package com.seltevia.wowtour.activity;

import android.content.DialogInterface;

import com.seltevia.wowtour.request.UpdateRegionRequest;
import com.seltevia.wowtour.util.UserPrefs;

import java.util.List;

/**
 * Applies the region chosen in the second-level dialog.
 */
class UserInfoTagDialogListener implements DialogInterface.OnClickListener {
	
	final UserInfoActivity activity;

	private final DialogInterface dialog;
	private final String tagPrefix;
	private final List tags;

	UserInfoTagDialogListener(UserInfoActivity activity, DialogInterface dialog, String tagPrefix,
			List tags) {
		this.activity = activity;
		this.dialog = dialog;
		this.tagPrefix = tagPrefix;
		this.tags = tags;
	}

	@Override
	public void onClick(DialogInterface di, int which) {
		// Both the parent dialog and this one are dismissed.
		dialog.dismiss();
		di.dismiss();
		// The region is prefix plus space plus tag, e.g. "A" and "B" give "A B".
		App.userProfile.setRegion(tagPrefix + " " + (String) tags.get(which));
		// The profile and the view change before the server replies, and a failure is not rolled
		// back.
		activity.regionView.setText(App.userProfile.getRegion());
		UpdateRegionRequest request = new UpdateRegionRequest(activity);
		request.setUserId(UserPrefs.getInstance(activity).getUserId());
		request.setRegion(App.userProfile.getRegion());
		request.request(new RegionUpdateCallback(this));
	}
	
}
