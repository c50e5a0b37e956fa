/*
 * Closes ContactActivity by calling finish() on it when the attached view is tapped.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ContactActivity activity;

    FinishClickListener(ContactActivity contactActivity) {
        activity = contactActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
