// Stand-in for the Weibo SDK's access token, read from the sign-in answer.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {

    private final String uid;

    private Oauth2AccessToken(String uid) {
        this.uid = uid;
    }

    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        if (values == null) {
            return null;
        }
        // Only uid is kept, while the SDK also reads the token and its expiry.
        return new Oauth2AccessToken(values.getString("uid"));
    }

    public String getUid() {
        return uid;
    }
}
