/*
 * Logs in, opens MainActivity and switches to the personal tab. It checks that the header shows
 * the nickname and the server's level followed by 级, and that tapping the header starts
 * UserInfoActivity.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MeFragmentTest extends JobTest {

    @Test
    public void showsProfileAndOpensUserInfo() throws Exception {
        Session.reset();
        String me = Session.logIn("13800000001", "旅行者");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The profile loads asynchronously into App.userProfile, so the tab is opened only once it
        // holds the nickname.
        waitFor(() -> "旅行者".equals(App.userProfile.getNickName()));

        main.personalButton.performClick();
        // The me fragment's view is created after the tab click is processed, so wait for it.
        waitFor(() -> main.meFragment.getView() != null);
        View tab = main.meFragment.getView();
        assertEquals("旅行者", ((TextView) tab.findViewById(R.id.nick_name)).getText().toString());
        assertEquals(ApiServer.user(me).optInt("level") + "级", ((TextView) tab.findViewById(R.id.level)).getText().toString());
        tab.findViewById(R.id.rl_header).performClick();
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
