/*
 * Item-click listener whose onItemClick does nothing, so item taps on the list it is attached to
 * have no effect.
 */
package com.seltevia.wowtour.detail;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    EmptyItemClickListener(LandscapeFragment landscapeFragment) {
        this.fragment = landscapeFragment;
    }

    final LandscapeFragment fragment;
}
