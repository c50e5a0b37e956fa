/*
 * Opens SearchFriendsActivity from the friends list's right title-bar button; on return the
 * fragment's onResume reloads the friends list and badge.
 */
package com.seltevia.wowtour.detail;

import android.content.Intent;
import android.view.View;

import com.seltevia.wowtour.activity.SearchFriendsActivity;

class SearchFriendsClickListener implements View.OnClickListener {
	final FriendsFragment fragment;

	SearchFriendsClickListener(FriendsFragment friendsFragment) {
		fragment = friendsFragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), SearchFriendsActivity.class);
		fragment.startActivity(intent);
	}
}
