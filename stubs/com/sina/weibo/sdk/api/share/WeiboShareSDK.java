// Stand-in for the Weibo SDK's share factory: a Weibo app that accepts every share and does nothing with it.
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public final class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean isWeiboAppSupportAPI() {
                // Always true here; the SDK answers false when no supporting Weibo app is
                // installed.
                return true;
            }

            @Override
            public int getWeiboAppSupportAPI() {
                return 10351;
            }

            @Override
            public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
                return true;
            }
        };
    }
}
