/*
 * An AdapterView item-click listener with an empty handler, so taps on whole rows do nothing and
 * none of the arguments are read. The FeedListFragment passed in is only stored.
 */
package com.seltevia.wowtour.detail;

import android.view.View;
import android.widget.AdapterView;

/**
 * Row clicks do nothing here; rows handle taps through the child listeners set in
 * FeedListAdapter.
 */
class NoopItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    NoopItemClickListener(FeedListFragment feedListFragment) {
        this.fragment = feedListFragment;
    }

    final FeedListFragment fragment;
}
