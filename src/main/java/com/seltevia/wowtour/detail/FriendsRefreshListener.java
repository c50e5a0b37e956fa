/*
 * Sends every pull on FriendsFragment's list to refreshData whatever the pull direction, and the
 * handle argument is never read.
 */
package com.seltevia.wowtour.detail;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FriendsRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final FriendsFragment fragment;

	FriendsRefreshListener(FriendsFragment friendsFragment) {
		fragment = friendsFragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase pulltorefreshbase) {
		// A pull from the top reruns the same loads that onResume runs for the current mode.
		fragment.refreshData();
	}
}
