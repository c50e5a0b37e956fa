/*
 * Copies the QQ user-info reply into App.userProfile, then logs in by the QQ openid through
 * loginByOpenId. Only a completed reply supplies an avatar URL, taken from figureurl_qq_2; cancel
 * and error log in with a null avatar.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.util.UserPrefs;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqUserInfoListener implements IUiListener {

    final PhoneLoginActivity activity;

    QqUserInfoListener(PhoneLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        PhoneLoginActivity.loginByOpenId(activity, "qq",
                activity.qqTencent.getOpenId(), null);
    }

    @Override
    public void onComplete(Object response) {
        JSONObject userInfoJson = (JSONObject) response;
        // Nickname and region are taken only when ret is 0. Region is province and city joined by
        // a space, or city alone when province is absent.
        if (userInfoJson.optInt("ret") == 0) {
            App.userProfile.setNickName(userInfoJson.optString("nickname"));
            UserPrefs.getInstance(null).setNickName(App.userProfile.getNickName());
            if (userInfoJson.has("province")) {
                App.userProfile.setRegion(userInfoJson.optString("province")
                        + " " + userInfoJson.optString("city"));
            } else {
                App.userProfile.setRegion(userInfoJson.optString("city"));
            }
        }
        // Gender is set even when ret is nonzero. A missing gender defaults to 女 and so gives
        // female; any other value gives male.
        if (userInfoJson.optString("gender", "女").equals("女")) {
            App.userProfile.setGender("female");
        } else {
            App.userProfile.setGender("male");
        }
        PhoneLoginActivity.loginByOpenId(activity, "qq",
                activity.qqTencent.getOpenId(), userInfoJson.optString("figureurl_qq_2"));
    }

    @Override
    public void onError(UiError error) {
        PhoneLoginActivity.loginByOpenId(activity, "qq",
                activity.qqTencent.getOpenId(), null);
    }

}
