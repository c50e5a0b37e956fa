// Stand-in for the QQ SDK's session token: the signed-in account's openid.
package com.tencent.connect.auth;

public class QQToken {

    private final String openId;

    /**
     * Takes the openid here, whereas the SDK's constructor takes the app id.
     */
    public QQToken(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}
