/*
 * Applies one page of LandscapeResponse results to FeedListFragment's paged list and mirrors the
 * merged list into App.recentItems, so a detail screen opened by list position sees the same
 * order.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.activity.App;
import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapeResponse;

class FavoriteListCallback implements ResponseCallback {
	final FeedListFragment fragment;

	FavoriteListCallback(FeedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ApiResponse response) {
		// Throws ClassCastException if the reply is not a LandscapeResponse.
		onListLoaded((LandscapeResponse) response);
	}

	public void onListLoaded(LandscapeResponse result) {
		// Runs before the status check so the pull indicator stops even on failure or when the
		// fragment is detached.
		fragment.pullList.onRefreshComplete();
		if (result.getStatus() == 0 && fragment.isAdded()) {
			// Page 0 replaces the list and later pages append. The page advances only after a
			// successful load.
			if (fragment.page == 0) {
				fragment.items.clear();
				fragment.items.addAll(result.getFeeds());
			} else {
				fragment.items.addAll(result.getFeeds());
			}
			// After page 0 loads, page becomes 1; the next successful load appends and moves it to
			// 2.
			fragment.page++;
			fragment.adapter.notifyDataSetChanged();
			// App.recentItems is rebuilt with the items in the same order.
			App.recentItems.clear();
			App.recentItems.addAll(fragment.items);
		}
	}
}
