// Stand-in for the QQ SDK's entry point: sign-in as this device's made-up QQ account; shares are accepted.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

public class Tencent {

    private static final int EXPIRES_IN_SECONDS = 90 * 24 * 3600;

    private String openId;
    private String accessToken;

    /**
     * The app id and context are ignored, and each call gives a fresh instance with no session.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * The person accepts at once: the listener gets openid, access_token and expires_in on the main
     * looper.
     */
    public void login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("openid", account(activity));
            answer.put("access_token", newHex());
            answer.put("expires_in", EXPIRES_IN_SECONDS);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(answer);
            }
        });
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        // expiresIn is dropped, and the stored token is never read back by this stub.
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public QQToken getQQToken() {
        return new QQToken(openId);
    }

    /**
     * The stand-in answers sign-in without a result activity, so nothing comes back here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
    }

    /**
     * Does nothing and never calls the listener, whereas the SDK opens QQ to share and reports the
     * outcome.
     */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
    }

    /**
     * The QQ account of this device, made up on first use.
     */
    private static String account(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tencent_standin", Context.MODE_PRIVATE);
        String openId = prefs.getString("openid", null);
        if (openId == null) {
            openId = newHex();
            prefs.edit().putString("openid", openId).commit();
        }
        return openId;
    }

    private static String newHex() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
    }
}
