/*
 * Item-click listener for the fragment's list; in friends mode the header row takes position 0, so
 * friend rows arrive shifted by one.
 */
package com.seltevia.wowtour.detail;

import android.view.View;
import android.widget.AdapterView;

class FriendItemClickListener implements AdapterView.OnItemClickListener {
	final FriendsFragment fragment;

	FriendItemClickListener(FriendsFragment friendsFragment) {
		fragment = friendsFragment;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {

	}
}
