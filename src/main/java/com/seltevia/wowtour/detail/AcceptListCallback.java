/*
 * Applies a friend list reply to FriendsFragment: onResponse casts the generic reply and hands it
 * to onFriendsLoaded, which edits the fragment's list and adapter.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.FriendListResponse;

class AcceptListCallback implements ResponseCallback {
	final FriendsFragment fragment;

	AcceptListCallback(FriendsFragment friendsFragment) {
		fragment = friendsFragment;
	}

	@Override
	public void onResponse(ApiResponse apiresponse) {
		// The request must produce a FriendListResponse; any other reply type throws
		// ClassCastException here.
		onFriendsLoaded((FriendListResponse) apiresponse);
	}

	public void onFriendsLoaded(FriendListResponse friendListResponse) {
		// Stops the pull spinner before the status check, so it ends even on failure. On a
		// non-zero status the previous list stays.
		fragment.pullListView.onRefreshComplete();
		if (friendListResponse.getStatus() == 0) {
			fragment.friendList.clear();
			fragment.friendList.addAll(friendListResponse.getFriends());
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
