/*
 * Dialog button listener built for MainActivity; it reads no activity state and only writes the
 * Weibo count in AppPrefs.
 */
package com.seltevia.wowtour.activity;

import android.content.DialogInterface;

import com.seltevia.wowtour.util.AppPrefs;

class WeiboShareCancelListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    WeiboShareCancelListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button resets the stored Weibo count to zero; which is not checked.
        AppPrefs.getInstance(null).setWeiboCount(0);
    }
}
