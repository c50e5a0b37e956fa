/*
 * Copies the Weibo profile JSON into App.userProfile, then logs in by Weibo uid through
 * loginByOpenId. Login runs in finally, so it happens even when the reply is not valid JSON, and
 * in that case the avatar is null.
 */
package com.seltevia.wowtour.activity;

import android.util.Log;

import com.seltevia.wowtour.util.UserPrefs;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

class WeiboUserInfoListener implements RequestListener {

    final WeiboLoginListener loginListener;
    private final Oauth2AccessToken token;

    WeiboUserInfoListener(WeiboLoginListener loginListener, Oauth2AccessToken token) {
        super();
        this.loginListener = loginListener;
        this.token = token;
    }

    @Override
    public void onComplete(String response) {
        Log.i("PhoneLoginActivity", "weibo get user info " + response);
        // Stays null unless parsing reaches the avatar_large read; that value is then passed on as
        // the avatar.
        String avatarUrl = null;
        try {
            JSONObject userInfoJson = new JSONObject(response);
            App.userProfile.setNickName(userInfoJson.optString("screen_name"));
            UserPrefs.getInstance(null).setNickName(App.userProfile.getNickName());
            App.userProfile.setRegion(userInfoJson.optString("location"));
            // Gender comes from the m field: a missing value or 男 gives male, and anything else
            // gives female.
            if (userInfoJson.optString("m", "男").equals("男")) {
                App.userProfile.setGender("male");
            } else {
                App.userProfile.setGender("female");
            }
            avatarUrl = userInfoJson.optString("avatar_large");
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            PhoneLoginActivity.loginByOpenId(loginListener.activity, "weibo",
                    token.getUid(), avatarUrl);
        }

    }

    @Override
    public void onWeiboException(WeiboException e) {
        Log.e("PhoneLoginActivity", "weibo get user info exception " + e.toString());
        // A failed profile request still logs in, using the uid from the saved token and a null
        // avatar.
        PhoneLoginActivity.loginByOpenId(loginListener.activity, "weibo",
                token.getUid(), null);
    }

}
