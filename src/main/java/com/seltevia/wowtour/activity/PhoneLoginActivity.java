/*
 * Entry screen for signing in. Phone login validates the number, shows loading and sends a
 * PhoneLoginRequest. Each social button starts an SDK authorization whose listener leads to an
 * open id, which loginByOpenId sends as a UsernameLoginRequest with OpenIdLoginCallback. WeChat
 * takes the longest path: WeixinAuthReceiver gets the auth code by broadcast, requestWeixinToken
 * exchanges it for a token, and fetchWeixinUserInfo asks for the profile. Callback classes reach
 * back into package-private fields such as toastBar and qqTencent, so onCreate must set these up.
 */
package com.seltevia.wowtour.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.http.ApiClient;
import com.seltevia.wowtour.request.PhoneLoginRequest;
import com.seltevia.wowtour.request.UsernameLoginRequest;
import com.seltevia.wowtour.response.LoginResponse;
import com.seltevia.wowtour.util.CommonUtils;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.seltevia.wowtour.widget.ToastBar;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

/**
 * Logs in with phone and password, or through WeChat, QQ or Weibo by open id.
 */
public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used both to register with the WeChat API in onCreate and as appid in the token exchange, so
     * the two always match.
     */
    private static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WEIXIN_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * These fields are package-private so the callback classes in this package can show messages,
     * read input and log out of QQ.
     */
    ToastBar toastBar;
    EditText phoneEdit;
    EditText passwordEdit;
    /**
     * QQ SDK instance, created in onCreate. OpenIdLoginCallback calls logout on it when a login is
     * refused.
     */
    Tencent qqTencent;
    /**
     * The WeChat openid from the token exchange, kept for a login without the user info.
     */
    String weixinOpenId;
    /**
     * Weibo single sign-on handler. It only completes when onActivityResult forwards results to
     * it.
     */
    private SsoHandler ssoHandler;
    private IWXAPI wxApi;
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired,
     * because unregistering a receiver that was never registered throws.
     */
    private WeixinAuthReceiver weixinReceiver;

    /**
     * Copies the account fields from a login reply into UserPrefs before any screen change, so the
     * next screen reads the new user. It is static so callbacks that hold only the activity can
     * call it.
     */
    static void saveUserInfo(PhoneLoginActivity activity, LoginResponse response) {
        UserPrefs userPrefs = UserPrefs.getInstance(activity.getApplicationContext());
        userPrefs.setUserId(response.getUserId());
        userPrefs.setXUserId(response.getXUserId());
        userPrefs.setXPassword(response.getXPassword());
        userPrefs.setNickName(response.getNickName());
        userPrefs.setAvatar(response.getAvatar());
    }

    /**
     * type is "qq", "weibo" or "wechat"; avatarUrl may be null.
     */
    static void loginByOpenId(PhoneLoginActivity activity, String type, String openId,
            String avatarUrl) {
        // The open id is sent as the user name, and type tells the server which provider issued
        // it.
        UsernameLoginRequest request = new UsernameLoginRequest(activity);
        request.setType(type);
        request.setUserName(openId);
        request.request(new OpenIdLoginCallback(activity, avatarUrl));
    }

    static void fetchWeixinUserInfo(PhoneLoginActivity activity, String accessToken,
            String openId) {
        // Set before the request goes out, so the value is in place when the handler receives the
        // reply.
        activity.weixinOpenId = openId;
        RequestParams params = new RequestParams();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        ApiClient.get("http://api.weixin.qq.com/sns/userinfo", params,
                new WechatUserInfoHandler(activity));
    }

    void fetchQqUserInfo() {
        // Reads the token held by qqTencent, so this must run after a QQ authorization has
        // completed.
        UserInfo userInfo = new UserInfo(this, qqTencent.getQQToken());
        userInfo.getUserInfo(new QqUserInfoListener(this));
    }

    void requestWeixinToken(String code) {
        // Second step of WeChat login: trades the one-time auth code from the broadcast for an
        // access token. AccessTokenResponseHandler takes the reply.
        RequestParams params = new RequestParams();
        params.put("appid", WEIXIN_APP_ID);
        params.put("secret", WEIXIN_APP_SECRET);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        ApiClient.get("http://api.weixin.qq.com/sns/oauth2/access_token", params,
                new AccessTokenResponseHandler(this));
    }

    private void loginByPhone() {
        String phone = phoneEdit.getText().toString();
        // Only the number is checked here. The password goes to the server unchecked, even when
        // empty.
        if (!CommonUtils.isValidPhone(phone)) {
            toastBar.setText(R.string.error_phone_invalied);
            toastBar.show();
            return;
        }
        showLoading("正在登陆");
        PhoneLoginRequest request = new PhoneLoginRequest(this);
        request.setPhone(phone);
        request.setPassword(passwordEdit.getText().toString());
        request.request(new PhoneLoginCallback(this));
    }

    private void loginByWeixin() {
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope is what lets the later userinfo call return the profile.
        // WeChat hands the state string back with the result.
        req.scope = "snsapi_userinfo";
        req.state = "wowtour_login";
        wxApi.sendReq(req);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                loginByPhone();
                break;
            case R.id.tv_regist:
                // Registration and password recovery share PhoneRegistActivity, and its action
                // extra selects the form.
                startActivity(new Intent(this, PhoneRegistActivity.class).putExtra("action", "regist"));
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, PhoneRegistActivity.class).putExtra("action", "find"));
                break;
            case R.id.btn_weixin:
                loginByWeixin();
                break;
            case R.id.btn_qq:
                qqTencent.login(this, "all", new QqAuthListener(this));
                break;
            case R.id.btn_weibo:
                ssoHandler.authorize(new WeiboLoginListener(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_login);

        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        titleBar.setRightVisibility(View.GONE);
        titleBar.setOnLeftClickListener(new PhoneLoginBackClickListener(this));
        toastBar = (ToastBar) findViewById(R.id.toastBar);
        toastBar.hide();
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_regist).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        findViewById(R.id.btn_weixin).setOnClickListener(this);
        findViewById(R.id.btn_qq).setOnClickListener(this);
        findViewById(R.id.btn_weibo).setOnClickListener(this);

        qqTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        ssoHandler = new SsoHandler(this, new WeiboAuth(this, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html", "all"));
        // The third argument asks the WeChat SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, true);
        wxApi.registerApp(WEIXIN_APP_ID);
        // WXEntryActivity broadcasts the WeChat auth code to this receiver while the screen lives.
        weixinReceiver = new WeixinAuthReceiver(this);
        IntentFilter filter = new IntentFilter("weixin_auth_success");
        // On API 33 and above the receiver is registered as not exported, so only this app's own
        // broadcasts reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(weixinReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(weixinReceiver, filter);
        }
    }

    /**
     * The QQ and Weibo SDKs get their authorization results from here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        qqTencent.onActivityResult(requestCode, resultCode, data);
        ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations made in onCreate.
        unregisterReceiver(weixinReceiver);
        wxApi.unregisterApp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
