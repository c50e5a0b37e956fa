/*
 * Checks two settings actions that both pass through a confirmation dialog. Clearing the cache
 * must drop the size label to zero. Logging out must return to the start screen and clear the
 * stored user. Each test starts from a reset app with a logged-in user.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.format.Formatter;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.util.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class SettingActivityTest extends Screens {

    @Before
    public void fresh() throws Exception {
        Session.reset();
        Session.logIn("13800000041", "小明");
    }

    @Test
    public void clearsCache() throws Exception {
        // 50000 bytes in the cache dir make the size label nonzero before clearing.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg").toPath(), new byte[50000]);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = a.findViewById(R.id.tv_cache_size);
        String before = size.getText().toString();
        a.findViewById(R.id.rl_clear_cache).performClick();
        confirm();
        // A dialog stays up while the cache is cleared and is dismissed by the time the done toast
        // appears.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> "缓存已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals(before, size.getText().toString());
        // The label ends as the platform's formatting of 0 bytes.
        assertEquals(Formatter.formatFileSize(a, 0), size.getText().toString());
    }

    @Test
    public void logsOutToStart() {
        // A nickname is set first so that the logout can be seen clearing it to null.
        App.userProfile.setNickName("小明");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.btn_logout).performClick();
        confirm();
        assertEquals(StartActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Logout leaves an empty user id, not null, in the prefs.
        assertEquals("", UserPrefs.getInstance(null).getUserId());
        assertNull(App.userProfile.getNickName());
    }
}
