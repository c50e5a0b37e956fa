/*
 * Click handler that closes the AccountSettingActivity it was built with by calling finish on any
 * click.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class AccountSettingFinishClickListener implements View.OnClickListener {
    final AccountSettingActivity activity;

    AccountSettingFinishClickListener(AccountSettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
