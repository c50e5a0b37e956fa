/*
 * Closes the fragment's hosting activity when the attached view is tapped.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }

    FinishActivityClickListener(LandscapeFragment fragment) {
        this.fragment = fragment;
    }

    final LandscapeFragment fragment;
}
