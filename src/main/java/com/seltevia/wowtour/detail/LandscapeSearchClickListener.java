/*
 * Starts LandscapeSearchActivity when the attached view is tapped, using the fragment's activity
 * as the intent's context.
 */
package com.seltevia.wowtour.detail;

import android.content.Intent;
import android.view.View;

import com.seltevia.wowtour.activity.LandscapeSearchActivity;

class LandscapeSearchClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(this.fragment.getActivity(), LandscapeSearchActivity.class));
    }

    LandscapeSearchClickListener(LandscapeFragment fragment) {
        this.fragment = fragment;
    }

    final LandscapeFragment fragment;
}
