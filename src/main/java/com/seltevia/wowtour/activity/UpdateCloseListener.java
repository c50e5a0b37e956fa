/*
 * Click listener that finishes PhoneUpdateActivity, leaving the phone-change screen without
 * sending anything.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class UpdateCloseListener implements View.OnClickListener {

    final PhoneUpdateActivity activity;

    UpdateCloseListener(PhoneUpdateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
