/*
 * Tests PhoneRegistActivity in its regist and find modes, and when opened from settings to bind a
 * phone. Each path asks ApiServer for an SMS code for PHONE, types that code with a password and
 * submits. It then checks the stored password, the stored phone or the next screen. An invalid
 * phone is refused before any code is requested, a wrong code is reported on the toast bar without
 * creating a user, and the protocol link loads the agreement page.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PhoneRegistActivityTest extends Screens {

    /**
     * Every test uses this number, so ApiServer.lastCode and userIdByPhone look it up.
     */
    private static final String PHONE = "13800000021";

    @Before
    public void fresh() throws Exception {
        Session.reset();
    }

    private static PhoneRegistActivity form(Intent intent) {
        return Robolectric.buildActivity(PhoneRegistActivity.class, intent).setup().get();
    }

    /**
     * action picks the screen's mode; these tests pass regist or find.
     */
    private static PhoneRegistActivity form(String action) {
        return form(new Intent(RuntimeEnvironment.getApplication(), PhoneRegistActivity.class).putExtra("action", action));
    }

    /** Asks for the SMS code, then submits it with the password. */
    private static void submit(PhoneRegistActivity a, String code, String password) {
        type(a, R.id.et_phone, PHONE);
        a.authCodeButton.performClick();
        // The code request is asynchronous, so wait until ApiServer has issued one. Only then can
        // the real code be typed when code is null.
        waitFor(() -> ApiServer.lastCode(PHONE) != null);
        // Passing null types the code ApiServer sent; any other value is typed as a wrong code
        // instead.
        type(a, R.id.et_authcode, code == null ? ApiServer.lastCode(PHONE) : code);
        type(a, R.id.et_password, password);
        a.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void registersThenSetsUpNickname() {
        submit(form("regist"), null, "secret");
        Intent nick = next();
        assertEquals(NickNameUpdateActivity.class.getName(), nick.getComponent().getClassName());
        assertEquals("fromRegist", nick.getStringExtra("action"));
        String id = ApiServer.userIdByPhone(PHONE);
        assertEquals(id, UserPrefs.getInstance(null).getUserId());
        // ApiServer keeps the password as submitted, so it is compared directly.
        assertEquals("secret", ApiServer.user(id).optString("password"));
    }

    @Test
    public void wrongCodeIsTold() {
        PhoneRegistActivity a = form("regist");
        submit(a, "x", "secret");
        waitFor(() -> a.toastBar.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误或已过期", told(a));
        // A wrong code must not register the phone.
        assertNull(ApiServer.userIdByPhone(PHONE));
    }

    @Test
    public void invalidPhoneIsRefusedBeforeAnyRequest() {
        PhoneRegistActivity a = form("regist");
        type(a, R.id.et_phone, "12345");
        a.authCodeButton.performClick();
        assertEquals("请输入正确的手机号码", told(a));
        // The button stays enabled and no code exists for 12345, so nothing was requested.
        assertTrue(a.authCodeButton.isEnabled());
        assertNull(ApiServer.lastCode("12345"));
    }

    @Test
    public void findsPasswordWithCode() {
        String id = ApiServer.createUser(PHONE, "old", "小明");
        PhoneRegistActivity a = form("find");
        submit(a, null, "new");
        waitFor(a::isFinishing);
        assertEquals("请用新密码登陆", ShadowToast.getTextOfLatestToast());
        assertEquals("new", ApiServer.user(id).optString("password"));
    }

    @Test
    public void bindsPhoneFromSettings() {
        // Logs in a user without giving a phone, the account the settings bind row then acts on.
        String id = Session.logIn(null, "小明");
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.rl_bind_phone).performClick();
        // The bind row asks first; confirm answers it so that next() yields the registration
        // intent.
        confirm();
        PhoneRegistActivity a = form(next());
        submit(a, null, "secret");
        waitFor(a::isFinishing);
        assertEquals("绑定手机成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, ApiServer.user(id).optString("phone"));
    }

    @Test
    public void protocolPageLoads() throws Exception {
        form("regist").findViewById(R.id.tv_protocol).performClick();
        ProtocolActivity p = Robolectric.buildActivity(ProtocolActivity.class, next()).setup().get();
        // The URL is checked exactly, then page reads what the WebView shows for it.
        assertEquals("http://www.app-help.example/AndroidProtocol", shadowOf(p.webView).getLastLoadedUrl());
        assertTrue(page(p.webView).contains("“我在”用户协议"));
    }
}
