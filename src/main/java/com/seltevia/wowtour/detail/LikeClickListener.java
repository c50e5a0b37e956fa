/*
 * Toggles the favorite state of the item at the stored list position by calling the fragment.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

class LikeClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        adapter.fragment.toggleFavorite(position);
    }

    LikeClickListener(LandscapeAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    final LandscapeAdapter adapter;
    private final int position;
}
