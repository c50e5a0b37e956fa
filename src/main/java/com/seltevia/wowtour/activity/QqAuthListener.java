/*
 * Receives the QQ authorization result for PhoneLoginActivity. On completion it stores the token
 * and openid on qqTencent and starts the user-info fetch. An error hides loading and shows an
 * authorization-failed message.
 */
package com.seltevia.wowtour.activity;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqAuthListener implements IUiListener {

    final PhoneLoginActivity activity;

    QqAuthListener(PhoneLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        // Cancellation is only logged, and the loading state is left as it is.
        Log.e("", "cancel");
    }

    @Override
    public void onComplete(Object response) {
        JSONObject ret = (JSONObject) response;
        // expires_in is read as an int and passed on as a decimal string; a missing value becomes
        // 0.
        activity.qqTencent.setAccessToken(ret.optString("access_token"),
                String.valueOf(ret.optInt("expires_in")));
        activity.qqTencent.setOpenId(ret.optString("openid"));
        activity.fetchQqUserInfo();
        activity.showLoading("正在登陆");
    }

    @Override
    public void onError(UiError error) {
        Log.e("", error.toString());
        activity.hideLoading();
        activity.toastBar.setText("授权失败");
        activity.toastBar.show();
    }

}
