/*
 * Handles Weibo authorization for PhoneLoginActivity. On completion it shows loading, parses the
 * token from the returned bundle, and requests the user's profile, passing the token on to
 * WeiboUserInfoListener. Cancel and exceptions are only logged.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.UsersAPI;

class WeiboLoginListener implements WeiboAuthListener {

    final PhoneLoginActivity activity;

    WeiboLoginListener(PhoneLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Log.i("PhoneLoginActivity", "AUTH CANCEL");
    }

    @Override
    public void onComplete(Bundle values) {
        activity.showLoading("正在登陆");
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
        UsersAPI usersApi = new UsersAPI(token);
        // The uid string is parsed as a long for the lookup; a non-numeric uid throws
        // NumberFormatException.
        usersApi.show(Long.parseLong(token.getUid()), new WeiboUserInfoListener(this, token));
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Log.e("PhoneLoginActivity", e.toString());
    }

}
