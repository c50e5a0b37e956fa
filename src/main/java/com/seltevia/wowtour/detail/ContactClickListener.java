/*
 * Opens the contact screen for one list item when its view is clicked, passing the item's name and
 * intro.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.ContactActivity;
import com.seltevia.wowtour.model.Scenery;

class ContactClickListener implements View.OnClickListener {
    final TourListAdapter adapter;
    private final Scenery item;

    ContactClickListener(TourListAdapter adapter, Scenery item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The activity is read from the adapter's fragment at click time, not when the listener is
        // built.
        ContactActivity.start(adapter.fragment.getActivity(),
                item.getName(), item.getIntro());
    }

}
