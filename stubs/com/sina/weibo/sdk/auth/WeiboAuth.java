// Stand-in for the Weibo SDK's app credentials for sign-in; the stand-in checks none of them.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
    }
}
