/*
 * Shows the fragment's voice popup for one item when its view is long-pressed.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.model.Scenery;

class ItemLongClickListener implements View.OnLongClickListener {
    final TourListAdapter adapter;
    private final Scenery item;

    ItemLongClickListener(TourListAdapter adapter, Scenery item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.fragment.showVoicePopup(item);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
