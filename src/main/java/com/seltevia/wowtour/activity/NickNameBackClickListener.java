/*
 * Click handler that closes the NickNameUpdateActivity it was built with by calling finish.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class NickNameBackClickListener implements View.OnClickListener {
    final NickNameUpdateActivity activity;

    NickNameBackClickListener(NickNameUpdateActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
