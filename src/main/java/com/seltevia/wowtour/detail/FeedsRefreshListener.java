/*
 * Connects the fragment's pull-to-refresh list to FeedsFragment.loadFeeds, choosing the page first
 * so FeedsLoadCallback either rebuilds or extends the feeds.
 */
package com.seltevia.wowtour.detail;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FeedsRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final FeedsFragment fragment;

	FeedsRefreshListener(FeedsFragment feedsFragment) {
		fragment = feedsFragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase handle) {
		// A header pull restarts at page 0 so the callback replaces the feeds; a footer pull
		// appends the next page.
		if (fragment.pullList.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			fragment.page = 0;
		}
		fragment.loadFeeds();
	}
}
