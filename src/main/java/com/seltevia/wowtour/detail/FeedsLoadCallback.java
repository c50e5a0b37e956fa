/*
 * Handles the reply to a FeedsFragment feeds request by merging the returned feeds into the
 * fragment's list and then advancing its page counter. FeedsRefreshListener sets page back to 0
 * before a header pull, and that reset is what makes this callback replace the list instead of
 * appending to it.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapeFeedsResponse;

/**
 * Applies one page of feeds to the list. The result must be a LandscapeFeedsResponse.
 */
class FeedsLoadCallback implements ResponseCallback {
	final FeedsFragment fragment;

	FeedsLoadCallback(FeedsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ApiResponse response) {
		onFeedsLoaded((LandscapeFeedsResponse) response);
	}

	public void onFeedsLoaded(LandscapeFeedsResponse result) {
		// The pull indicator stops even on failure or when the fragment is detached.
		fragment.pullList.onRefreshComplete();
		// A detached fragment is skipped entirely, so the feeds and page stay untouched for a
		// fragment that is no longer attached.
		if (result.getStatus() == 0 && fragment.isAdded()) {
			// Page 0 replaces the list and later pages append.
			if (fragment.page == 0) {
				fragment.feeds.clear();
				fragment.feeds.addAll(result.getFeeds());
			} else {
				fragment.feeds.addAll(result.getFeeds());
			}
			// page advances only here, after a successful page, so a failed reply leaves it where
			// it was.
			fragment.page++;
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
