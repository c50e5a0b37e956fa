/*
 * Drives PhoneLoginActivity. A phone-and-password sign-in starts MainActivity and stores the user
 * id, while wrong input is reported on the toast bar with the offending field cleared. QQ, Weibo
 * and WeChat sign-ins create a user with an uploaded avatar on first use and go straight to main
 * on the second. A sign-in while ApiServer is stopped hides the loading dialog and reports the
 * network failure. The helpers hide the toast bar before each attempt, so the bar becoming visible
 * marks the answer to that attempt.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.wxapi.WXEntryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PhoneLoginActivityTest extends Screens {

    @Before
    public void fresh() throws Exception {
        Session.reset();
        // StartActivity makes the prefs singleton before login; the sign-in listeners use getInstance(null).
        UserPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    private static PhoneLoginActivity login() {
        return Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
    }

    private static void logIn(PhoneLoginActivity a, String phone, String password) {
        // Hiding the bar first means the visibility wait in tells sees only this attempt's
        // message, not the previous one.
        a.toastBar.hide();
        type(a, R.id.et_phone, phone);
        type(a, R.id.et_password, password);
        a.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in with a mistake; returns what the toast bar tells. */
    private static String tells(PhoneLoginActivity a, String phone, String password) {
        logIn(a, phone, password);
        waitFor(() -> a.toastBar.getVisibility() == View.VISIBLE);
        return told(a);
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        String id = ApiServer.createUser("13800000011", "secret", "小明");
        logIn(login(), "13800000011", "secret");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The signed-in id is what UserPrefs keeps afterwards.
        assertEquals(id, UserPrefs.getInstance(null).getUserId());
    }

    @Test
    public void invalidPhoneUnknownPhoneAndWrongPasswordAreTold() {
        ApiServer.createUser("13800000011", "secret", "小明");
        PhoneLoginActivity a = login();
        assertEquals("请输入正确的手机号码", tells(a, "12345", "secret"));
        // An unknown phone clears the phone field; a wrong password clears the password field.
        assertEquals("该手机号未注册", tells(a, "13900000000", "secret"));
        assertEquals("", a.phoneEdit.getText().toString());
        assertEquals("密码错误", tells(a, "13800000011", "wrong"));
        assertEquals("", a.passwordEdit.getText().toString());
        // None of the failed attempts stores a user id.
        assertNull(UserPrefs.getInstance(null).getUserId());
    }

    @Test
    public void newQqAndWeiboUsersGetAvatarUploadedAndKnownOnesGoToMain() {
        // Both providers follow the same path. The first tap creates a user of that openType and
        // sends it to nickname setup; the second tap finds the same user and goes to main with the
        // same id.
        for (int button : new int[] {R.id.btn_qq, R.id.btn_weibo}) {
            login().findViewById(button).performClick();
            assertEquals(NickNameUpdateActivity.class.getName(), next().getComponent().getClassName());
            String id = UserPrefs.getInstance(null).getUserId();
            assertEquals(button == R.id.btn_qq ? "qq" : "weibo", ApiServer.user(id).optString("openType"));
            // ApiServer.file must return content for the avatar URL, so the avatar was uploaded.
            assertNotNull(ApiServer.file(ApiServer.user(id).optString("avatar")));
            login().findViewById(button).performClick();
            assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
            assertEquals(id, UserPrefs.getInstance(null).getUserId());
        }
    }

    @Test
    public void newWechatUserGetsAvatarUploadedThenNicknameAndKnownOneGoesToMain() {
        login().findViewById(R.id.btn_weixin).performClick();
        // WeChat answers by starting the app's WXEntryActivity, as Android would.
        Robolectric.buildActivity(WXEntryActivity.class, next()).setup();
        // After the entry activity runs, the next started screen is nickname setup with action
        // fromRegist.
        Intent nick = next();
        assertEquals(NickNameUpdateActivity.class.getName(), nick.getComponent().getClassName());
        assertEquals("fromRegist", nick.getStringExtra("action"));
        JSONObject user = ApiServer.user(UserPrefs.getInstance(null).getUserId());
        assertEquals("wechat", user.optString("openType"));
        assertNotNull(ApiServer.file(user.optString("avatar")));
        // The same avatar URL is also put in App.userProfile, and a region is filled in.
        assertEquals(user.optString("avatar"), App.userProfile.getAvatar());
        assertFalse(App.userProfile.getRegion().isEmpty());
        login().findViewById(R.id.btn_weixin).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, next()).setup();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(user.optString("userId"), UserPrefs.getInstance(null).getUserId());
    }

    @Test
    public void failedOpenIdLoginHidesLoadingAndTells() {
        PhoneLoginActivity a = login();
        a.toastBar.hide();
        // ApiServer is stopped only around the click and restarted in finally, so later tests find
        // it running even if the wait fails.
        ApiServer.stop();
        try {
            a.findViewById(R.id.btn_qq).performClick();
            waitFor(() -> a.toastBar.getVisibility() == View.VISIBLE);
        } finally {
            ApiServer.start();
        }
        assertEquals("网络连接失败，请检查网络", told(a));
        // The latest dialog is the loading dialog, which the failure must dismiss.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
