/*
 * Holds the list the dialog was built from and turns the tapped position into that entry's string
 * for UserInfoActivity.showCityDialog. It also passes along the open dialog.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;

import java.util.List;

/**
 * Passes the chosen first-level option on to the city dialog.
 */
class ProvinceChoiceListener implements DialogInterface.OnClickListener {
	
	final UserInfoActivity activity;
	
	/**
	 * A raw List, and each element is cast to String when picked.
	 */
	private final List items;

	ProvinceChoiceListener(UserInfoActivity activity,
			List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// which indexes items, so the list must match the dialog's item order.
		activity.showCityDialog(dialog, (String) items.get(which));
	}
	
}
