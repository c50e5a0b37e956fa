/*
 * Click listener that finishes ProtocolActivity, whichever view it is attached to.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class ProtocolCloseListener implements View.OnClickListener {

    final ProtocolActivity activity;

    ProtocolCloseListener(ProtocolActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
