// Stand-in for the Weibo SDK's sign-in: the person accepts at once, as this device's made-up Weibo account.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.Random;
import java.util.UUID;

public class SsoHandler {

    private static final String EXPIRES_IN_SECONDS = "157679999";

    private final Activity activity;

    public SsoHandler(Activity activity, WeiboAuth auth) {
        this.activity = activity;
    }

    /**
     * The listener gets uid, access_token and expires_in on the main looper.
     */
    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        values.putString("uid", account());
        values.putString("access_token", "2.00" + UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", EXPIRES_IN_SECONDS);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /**
     * The stand-in answers sign-in without a result activity, so nothing comes back here.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    /**
     * The numeric uid of this device's Weibo account, made up on first use.
     */
    private String account() {
        SharedPreferences prefs = activity.getSharedPreferences("weibo_standin", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            // A random ten-digit uid, stored so that later sign-ins give the same account, where
            // the SDK gets the uid from the Weibo server.
            uid = String.valueOf(1000000000L + (long) (new Random().nextDouble() * 8999999999L));
            prefs.edit().putString("uid", uid).commit();
        }
        return uid;
    }
}
