/*
 * Forwards any tap to LandscapeFragment.showUpdatePopup, and because it holds only the fragment,
 * one instance can serve several views.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

/**
 * Opens the fragment's update popup; which view was clicked is ignored.
 */
class UpdatePopupClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        fragment.showUpdatePopup();
    }

    UpdatePopupClickListener(LandscapeFragment fragment) {
        this.fragment = fragment;
    }

    final LandscapeFragment fragment;
}
