/*
 * Opens PhoneUpdateActivity from the account settings phone row and requests a code for a new
 * number. Submitting before a code is typed is refused. It then submits the code ApiServer issued
 * and checks the new number both on the server and in UserPrefs.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PhoneUpdateActivityTest extends Screens {

    @Before
    public void fresh() throws Exception {
        Session.reset();
    }

    @Test
    public void changesBoundPhoneWithCode() {
        String id = Session.logIn("13800000031", "小明");
        Robolectric.buildActivity(AccountSettingActivity.class).setup().get().findViewById(R.id.rl_phone).performClick();
        PhoneUpdateActivity a = Robolectric.buildActivity(PhoneUpdateActivity.class, next()).setup().get();
        type(a, R.id.et_phone, "13900000031");
        a.sendButton.performClick();
        // Submitting straight after send, with the code field still empty, must only produce the
        // missing-code message.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入验证码", told(a));
        // The code arrives asynchronously, so wait for ApiServer to hold one before typing it.
        waitFor(() -> ApiServer.lastCode("13900000031") != null);
        type(a, R.id.et_authcode, ApiServer.lastCode("13900000031"));
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(a::isFinishing);
        assertEquals("手机号码已更换", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000031", ApiServer.user(id).optString("phone"));
        assertEquals("13900000031", UserPrefs.getInstance(null).getPhone());
    }
}
