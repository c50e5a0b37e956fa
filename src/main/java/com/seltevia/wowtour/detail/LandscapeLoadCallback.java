/*
 * Applies a loaded page of landscapes to the fragment: replaces or extends its items, advances the
 * page counter, refreshes the list and updates the title.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapeResponse;

class LandscapeLoadCallback implements ResponseCallback {
    @Override
    public void onResponse(ApiResponse result) {
        handleResult((LandscapeResponse) result);
    }

    public void handleResult(LandscapeResponse result) {
        // Runs before the status check, so the refresh indicator stops even when the load fails or
        // the fragment is no longer added.
        fragment.refreshListView.onRefreshComplete();
        if (result.getStatus() == 0 && fragment.isAdded()) {
            // Page 0 replaces the list and later pages append; after a first load page goes from 0
            // to 1, so the next load appends.
            if (fragment.page == 0) {
                fragment.items.clear();
                fragment.items.addAll(result.getFeeds());
            } else {
                fragment.items.addAll(result.getFeeds());
            }
            fragment.page++;
            fragment.adapter.notifyDataSetChanged();
            if (null != fragment.titleView) {
                fragment.titleView.setText(fragment.sortTitle);
            }
        }
    }

    LandscapeLoadCallback(LandscapeFragment fragment) {
        this.fragment = fragment;
    }

    final LandscapeFragment fragment;
}
