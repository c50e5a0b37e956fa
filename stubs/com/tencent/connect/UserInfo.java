// Stand-in for the QQ SDK's profile lookup: answers the made-up profile of the signed-in account.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Answers on the main looper with ret 0, nickname, gender, province, city and figureurl_qq_2.
     */
    public void getUserInfo(final IUiListener listener) {
        // Built locally from the openid, unlike the SDK's network lookup. An openid starting A1B2
        // gives a nickname ending A1B2, and a null openid gives a nickname with no ending.
        String openId = token.getOpenId();
        String tag = openId == null ? "" : openId.substring(0, Math.min(4, openId.length()));
        final JSONObject info = new JSONObject();
        try {
            info.put("ret", 0);
            info.put("msg", "");
            info.put("nickname", "QQ用户" + tag);
            info.put("gender", "男");
            info.put("province", "广东");
            info.put("city", "深圳");
            info.put("figureurl_qq_2", "http://avatar.qq.example/" + openId + "/100");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(info);
            }
        });
    }
}
