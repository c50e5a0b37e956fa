/*
 * Handles the JSON reply to the access-token request made for PhoneLoginActivity. On success it
 * passes the reply's access_token and openid to fetchWeixinUserInfo. On either failure overload it
 * hides loading and shows an authorization-failed message in the activity's toast bar.
 */
package com.seltevia.wowtour.activity;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class AccessTokenResponseHandler extends JsonHttpResponseHandler {

    final PhoneLoginActivity activity;

    AccessTokenResponseHandler(PhoneLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
        activity.hideLoading();
        activity.toastBar.setText("授权失败");
        activity.toastBar.show();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorJson) {
        activity.hideLoading();
        activity.toastBar.setText("授权失败");
        activity.toastBar.show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // optString does not throw when a key is missing, so this step runs even for a reply
        // without these fields.
        PhoneLoginActivity.fetchWeixinUserInfo(activity,
                response.optString("access_token"),
                response.optString("openid"));
    }
}
