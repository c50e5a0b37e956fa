/*
 * Broadcast receiver for PhoneLoginActivity: for the weixin_auth_success action it shows a
 * logging-in dialog and passes the code extra to requestWeixinToken; other actions are ignored.
 */
package com.seltevia.wowtour.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WeixinAuthReceiver extends BroadcastReceiver {
    final PhoneLoginActivity activity;

    WeixinAuthReceiver(PhoneLoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("weixin_auth_success")) {
            activity.showLoading("正在登陆");
            String code = intent.getExtras().getString("code");
            activity.requestWeixinToken(code);
        }
    }
}
