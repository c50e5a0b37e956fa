/*
 * Handles the WeChat user-info reply for PhoneLoginActivity. Success copies nickname, region and
 * gender into App.userProfile and logs in with the reply's openid and headimgurl. Both failure
 * overloads log in with the activity's weixinOpenId and a null avatar, so login goes ahead either
 * way.
 */
package com.seltevia.wowtour.activity;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.seltevia.wowtour.util.UserPrefs;

import org.apache.http.Header;
import org.json.JSONObject;

class WechatUserInfoHandler extends JsonHttpResponseHandler {

    final PhoneLoginActivity activity;

    WechatUserInfoHandler(PhoneLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response,
            Throwable e) {
        PhoneLoginActivity.loginByOpenId(activity, "wechat",
                activity.weixinOpenId, null);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error,
            JSONObject errorJson) {
        PhoneLoginActivity.loginByOpenId(activity, "wechat",
                activity.weixinOpenId, null);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        App.userProfile.setNickName(response.optString("nickname"));
        UserPrefs.getInstance(null).setNickName(App.userProfile.getNickName());
        // With province present, region is province and city joined by a space; otherwise it is
        // city alone.
        if (response.has("province")) {
            App.userProfile.setRegion(response.optString("province")
                    + " " + response.optString("city"));
        } else {
            App.userProfile.setRegion(response.optString("city"));
        }
        // A missing sex field defaults to 2, which counts as female; 1 or any other value gives
        // male.
        if (response.optInt("sex", 2) == 2) {
            App.userProfile.setGender("female");
        } else {
            App.userProfile.setGender("male");
        }
        // The openid comes from this reply, not from activity.weixinOpenId as in the failure
        // paths.
        PhoneLoginActivity.loginByOpenId(activity, "wechat",
                response.optString("openid"), response.optString("headimgurl"));
    }
}
