/*
 * Checks the profile edit screens against ApiServer after a fresh login as 我. The tests cover:
 * renaming with a 30-character limit, finishing a new account through nickname and user info, a
 * signature with its counter, a password change after a wrong old password, and feedback with an
 * empty-text refusal. The local helpers type into a view by id, press the title bar's right button
 * (which these screens use as save), and read the toast bar text only while the bar is visible.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.util.UserPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ProfileEditTest extends JobTest {

    /**
     * me is the id from Session.logIn, used to read the user back from ApiServer.
     */
    private String me;

    @Before
    public void login() throws Exception {
        Session.reset();
        me = Session.logIn("13800000001", "我");
    }

    /**
     * setText fires the view's text watchers as typing would, so counters and the save button
     * update.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void save(Activity screen) {
        screen.findViewById(R.id.comm_title_right).performClick();
    }

    /**
     * Returns null while the bar is hidden, so a wait can tell when a message has appeared.
     */
    private static String toastBar(Activity screen) {
        View bar = screen.findViewById(R.id.toastBar);
        return bar.getVisibility() == View.VISIBLE ? ((TextView) bar.findViewById(R.id.toast_info)).getText().toString() : null;
    }

    @Test
    public void renamesAndRefusesTooLongNickname() {
        NickNameUpdateActivity screen = Robolectric.buildActivity(NickNameUpdateActivity.class).setup().get();
        assertEquals("我", ((TextView) screen.findViewById(R.id.etc_nickname)).getText().toString());
        // 31 characters is one past the limit, so save must be refused with the 1-30 message.
        type(screen, R.id.etc_nickname, "长".repeat(31));
        save(screen);
        assertEquals("请输入1-30个字符的昵称", toastBar(screen));
        type(screen, R.id.etc_nickname, "小明");
        save(screen);
        waitFor(screen::isFinishing);
        assertEquals("小明", ApiServer.user(me).optString("nickName"));
        // The new nickname is also kept in UserPrefs.
        assertEquals("小明", UserPrefs.getInstance(screen).getNickName());
    }

    @Test
    public void finishesSignUpProfile() {
        // With fromRegist, saving the nickname goes on to UserInfoActivity instead of only
        // finishing.
        Intent intent = new Intent().putExtra("action", "fromRegist");
        NickNameUpdateActivity nick = Robolectric.buildActivity(NickNameUpdateActivity.class, intent).setup().get();
        type(nick, R.id.etc_nickname, "新人");
        save(nick);
        waitFor(nick::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        assertEquals("新人", ((TextView) info.findViewById(R.id.nick_name)).getText().toString());
        // Saving user info finishes the screen and starts MainActivity. The profile reaches the
        // server later, hence the wait on region.
        save(info);
        assertTrue(info.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The test never types a region or gender, so 北京 and female come from the info screen
        // itself.
        waitFor(() -> "北京".equals(ApiServer.user(me).optString("region")));
        JSONObject user = ApiServer.user(me);
        assertEquals("新人", user.optString("nickName"));
        assertEquals("female", user.optString("gender"));
    }

    @Test
    public void savesSignatureWithCounter() {
        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        View save = screen.findViewById(R.id.comm_title_right);
        // Save stays hidden until there is text.
        assertEquals(View.GONE, save.getVisibility());
        type(screen, R.id.signature, "一路向西");
        // Four characters typed out of the 200 allowed.
        assertEquals("4/200", ((TextView) screen.findViewById(R.id.signature_num)).getText().toString());
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        waitFor(screen::isFinishing);
        assertEquals("一路向西", ApiServer.user(me).optString("signature"));
    }

    @Test
    public void changesPasswordAfterWrongOldOneIsTold() {
        PasswordUpdateActivity screen = Robolectric.buildActivity(PasswordUpdateActivity.class).setup().get();
        type(screen, R.id.et_old_password, "wrong");
        type(screen, R.id.et_new_password, "new");
        screen.findViewById(R.id.btn_modify).performClick();
        waitFor(() -> toastBar(screen) != null);
        assertEquals("原密码错误", toastBar(screen));
        // A wrong old password clears that field.
        assertEquals("", ((TextView) screen.findViewById(R.id.et_old_password)).getText().toString());
        type(screen, R.id.et_old_password, "secret");
        type(screen, R.id.et_new_password, "new");
        screen.findViewById(R.id.btn_modify).performClick();
        waitFor(screen::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
        assertEquals("new", ApiServer.user(me).optString("password"));
    }

    @Test
    public void sendsFeedbackAndRefusesEmpty() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(screen, R.id.feedback, "  ");
        // Two spaces count as 2 of 200, yet save still refuses them as empty, so the emptiness
        // check ignores whitespace.
        assertEquals("2/200", ((TextView) screen.findViewById(R.id.feedback_num)).getText().toString());
        save(screen);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        type(screen, R.id.feedback, "很好用");
        save(screen);
        waitFor(screen::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // ApiServer records each feedback as the user id, a bar and the text.
        assertEquals(List.of(me + "|很好用"), ApiServer.feedbacks());
    }
}
