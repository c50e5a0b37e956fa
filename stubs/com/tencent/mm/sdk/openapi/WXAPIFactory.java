// Stand-in for the WeChat SDK's factory: its IWXAPI signs in as this device's made-up account and accepts shares.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    /**
     * appId and checkSignature are ignored, so no signature check is made.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    private static class StandInApi implements IWXAPI {

        private static final String EXTRA_CODE = "wxapi_standin_auth_code";

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public void unregisterApp() {
        }

        /**
         * A sign-in is accepted at once: WeChat starts the app's wxapi.WXEntryActivity with the code.
         * Shares are accepted and go nowhere.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof SendAuth.Req) {
                String packageName = context.getPackageName();
                Intent intent = new Intent();
                intent.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
                // Unlike a real WeChat code, this code holds the device's made-up account, a dash
                // and a random 32-character hex part.
                intent.putExtra(EXTRA_CODE, account() + "-" + UUID.randomUUID().toString().replace("-", ""));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            // Always true here, while the SDK reports false when WeChat cannot take the request.
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_CODE)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = intent.getStringExtra(EXTRA_CODE);
            handler.onResp(resp);
            return true;
        }

        /**
         * The WeChat account of this device, made up on first use.
         */
        private String account() {
            SharedPreferences prefs = context.getSharedPreferences("wxapi_standin", Context.MODE_PRIVATE);
            String account = prefs.getString("account", null);
            if (account == null) {
                account = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                prefs.edit().putString("account", account).commit();
            }
            return account;
        }
    }
}
