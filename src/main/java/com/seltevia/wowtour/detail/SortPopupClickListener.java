/*
 * Forwards any tap to LandscapeFragment.showSortPopup, and because it holds only the fragment, one
 * instance can serve several views.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

/**
 * Opens the fragment's sort popup; which view was clicked is ignored.
 */
class SortPopupClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        fragment.showSortPopup();
    }

    SortPopupClickListener(LandscapeFragment landscapeFragment) {
        this.fragment = landscapeFragment;
    }

    final LandscapeFragment fragment;
}
