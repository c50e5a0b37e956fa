/*
 * On a pull, resets the fragment's page to 0 only when pulling from the start, then loads the
 * feed; other pulls keep the current page.
 */
package com.seltevia.wowtour.detail;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener {
    @Override
    public void onRefresh(PullToRefreshBase handle) {
        if (fragment.pullList.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            fragment.page = 0;
        }
        fragment.loadFeed();
    }

    PullRefreshListener(FeedListFragment feedListFragment) {
        fragment = feedListFragment;
    }

    final FeedListFragment fragment;
}
