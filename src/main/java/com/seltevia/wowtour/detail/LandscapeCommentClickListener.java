/*
 * Per-row click handler that holds a LandscapeAdapter and one Landscape, and a tap opens
 * CommentActivity from the adapter's fragment's activity.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.CommentActivity;
import com.seltevia.wowtour.model.Landscape;

class LandscapeCommentClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Opens comments by the landscape's id captured at bind time, not by list position.
        CommentActivity.launch(adapter.fragment.getActivity(),
                landscape.getId());
    }

    LandscapeCommentClickListener(LandscapeAdapter adapter, Landscape landscape) {
        this.adapter = adapter;
        this.landscape = landscape;
    }

    /**
     * Used here only to reach the fragment's activity, which is read at click time rather than at
     * construction.
     */
    final LandscapeAdapter adapter;
    private final Landscape landscape;
}
