/*
 * Opens DetailActivity for the tapped row's position, passing a mode string chosen from the
 * fragment's scope.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.DetailActivity;

class DetailClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        String mode;
        // Only the exact value "specified" selects "temp"; any other scope gives "main". scope
        // must be non-null when a click arrives.
        if (adapter.fragment.scope
                .equals("specified")) {
            mode = "temp";
        } else {
            mode = "main";
        }
        DetailActivity.start(adapter.fragment.getActivity(), position, mode);
    }

    DetailClickListener(LandscapeAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    final LandscapeAdapter adapter;
    private final int position;
}
