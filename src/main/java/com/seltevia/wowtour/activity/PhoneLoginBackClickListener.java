/*
 * Click handler that closes the PhoneLoginActivity it was built with by calling finish.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class PhoneLoginBackClickListener implements View.OnClickListener {
    final PhoneLoginActivity activity;

    PhoneLoginBackClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
