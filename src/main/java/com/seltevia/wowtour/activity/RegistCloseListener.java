/*
 * Click listener that finishes PhoneRegistActivity, closing the registration screen.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class RegistCloseListener implements View.OnClickListener {

    final PhoneRegistActivity activity;

    RegistCloseListener(PhoneRegistActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
