// Stand-in for the Weibo SDK's users API: answers the made-up profile of the signed-in account.
package com.sina.weibo.sdk.openapi;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {

    public UsersAPI(Oauth2AccessToken token) {
    }

    /**
     * Answers on the main looper with the user JSON: id, screen_name, location, gender, avatar_large.
     */
    public void show(long uid, final RequestListener listener) {
        final JSONObject user = new JSONObject();
        try {
            // Every field but id is made up here, while the SDK fetches the profile from the Weibo
            // open API. For example, uid 5499999999 gets a name ending in 9999.
            user.put("id", uid);
            String digits = String.valueOf(uid);
            user.put("screen_name", "微博用户" + digits.substring(Math.max(0, digits.length() - 4)));
            user.put("location", "北京 朝阳区");
            user.put("gender", "m");
            user.put("avatar_large", "http://avatar.weibo.example/" + uid + "/180");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(user.toString());
            }
        });
    }
}
