/*
 * Dialog button handler on MainActivity that stores zero as the Weixin count in AppPrefs,
 * whichever button was pressed.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;

import com.seltevia.wowtour.util.AppPrefs;

class MomentsShareCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MomentsShareCancelListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button resets the stored Weixin count to zero; which is not checked.
        AppPrefs.getInstance(null).setWeixinCount(0);
    }
}
