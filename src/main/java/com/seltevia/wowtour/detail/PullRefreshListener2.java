package com.seltevia.wowtour.detail;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener2 implements PullToRefreshBase.OnRefreshListener {
	final FriendsFragment fragment;

	PullRefreshListener2(FriendsFragment friendsFragment) {
		fragment = friendsFragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase pulltorefreshbase) {
		// A pull from the top reruns the same loads that onResume runs for the current mode.
		fragment.refreshData();
	}
}
