/*
 * Per-row click handler that holds a LandscapeAdapter and one Landscape, and a tap passes that
 * landscape's name and address to ContactActivity.start.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.ContactActivity;
import com.seltevia.wowtour.model.Landscape;

class LandscapeContactClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Opens ContactActivity with the row's name and the same address value the avatar loads as
        // its image URI.
        ContactActivity.start(adapter.fragment.getActivity(),
                landscape.getName(),
                landscape.getAddress());
    }

    LandscapeContactClickListener(LandscapeAdapter adapter, Landscape landscape) {
        this.adapter = adapter;
        this.landscape = landscape;
    }

    final LandscapeAdapter adapter;
    /**
     * The landscape is fixed when the listener is built, so a row that is reused for another item
     * needs a new listener.
     */
    private final Landscape landscape;
}
