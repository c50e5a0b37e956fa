/*
 * On a tap of a row's level bar, asks the fragment to show a tip for the tapped view with that
 * landscape's score, comment count, like count and rating.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.model.Landscape;

class LevelBarClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        adapter.fragment.showLandscapeTip(view,
                this.landscape.getScore(),
                this.landscape.getCommentCount(),
                this.landscape.getLikeCount(),
                this.landscape.getRating());
    }

    LevelBarClickListener(LandscapeAdapter adapter, Landscape landscape) {
        this.adapter = adapter;
        this.landscape = landscape;
    }

    final LandscapeAdapter adapter;
    private final Landscape landscape;
}
