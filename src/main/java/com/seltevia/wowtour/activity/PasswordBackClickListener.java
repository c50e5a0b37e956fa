/*
 * Click handler that closes the PasswordUpdateActivity it was built with by calling finish.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class PasswordBackClickListener implements View.OnClickListener {
    final PasswordUpdateActivity activity;

    PasswordBackClickListener(PasswordUpdateActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
