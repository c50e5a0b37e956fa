/*
 * Opens ComfirmFriendsActivity when the friends list's header row is clicked; it is started
 * through the fragment, whose onResume reloads the list once that screen closes.
 */
package com.seltevia.wowtour.detail;

import android.content.Intent;
import android.view.View;

import com.seltevia.wowtour.activity.ComfirmFriendsActivity;

class ConfirmFriendsClickListener implements View.OnClickListener {
	final FriendsFragment fragment;

	ConfirmFriendsClickListener(FriendsFragment friendsFragment) {
		fragment = friendsFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(),
				ComfirmFriendsActivity.class);
		fragment.startActivity(intent);
	}
}
