/*
 * Turns pulls on LandscapeFragment's refresh list into loadData calls, and on a header pull it
 * first resets page to 0 so LandscapeSearchCallback rebuilds the list instead of extending it.
 */
package com.seltevia.wowtour.detail;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LandscapeRefreshListener implements PullToRefreshBase.OnRefreshListener {
    @Override
    public void onRefresh(PullToRefreshBase handle) {
        // A header pull restarts at page 0 so the callback replaces the items; a footer pull keeps
        // the page so results append.
        if (fragment.refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            fragment.page = 0;
            fragment.loadData();
        }
        else {
            fragment.loadData();
        }
    }

    LandscapeRefreshListener(LandscapeFragment landscapeFragment) {
        this.fragment = landscapeFragment;
    }

    final LandscapeFragment fragment;
}
