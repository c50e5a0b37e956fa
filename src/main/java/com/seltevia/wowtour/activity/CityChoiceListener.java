/*
 * Handles a tap in the city list of the region picker. It closes both picker dialogs and stores
 * "province city" in the shared profile. It then shows that region in the activity's region view
 * and sends UpdateRegionRequest with the stored user id. RegionUpdateCallback receives the reply.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;

import com.seltevia.wowtour.request.UpdateRegionRequest;
import com.seltevia.wowtour.util.UserPrefs;

import java.util.List;

/**
 * Applies the region chosen in the second-level dialog.
 */
class CityChoiceListener implements DialogInterface.OnClickListener {
	
	final UserInfoActivity activity;

	private final DialogInterface dialog;
	private final String province;
	/**
	 * The cities shown in this dialog; which indexes this list, so its order must match the dialog
	 * items.
	 */
	private final List cities;

	CityChoiceListener(UserInfoActivity activity, DialogInterface dialog, String province,
			List cities) {
		this.activity = activity;
		this.dialog = dialog;
		this.province = province;
		this.cities = cities;
	}

	@Override
	public void onClick(DialogInterface di, int which) {
		// Both the parent dialog and this one are dismissed.
		dialog.dismiss();
		di.dismiss();
		// The region is province plus space plus city, e.g. "A" and "B" give "A B".
		App.userProfile.setRegion(province + " " + cities.get(which));
		// The profile and the view change before the server replies, and a failure is not rolled
		// back.
		activity.regionView.setText(App.userProfile.getRegion());
		UpdateRegionRequest request = new UpdateRegionRequest(activity);
		request.setUserId(UserPrefs.getInstance(activity).getUserId());
		// Reads the region back from the profile, so the request carries exactly the text just
		// shown.
		request.setRegion(App.userProfile.getRegion());
		request.request(new RegionUpdateCallback(this));
	}
	
}
