/*
 * Covers the message list. A praise by another user on my landscape appears as one row naming the
 * fan and the landscape, loading the list marks the message read on the server, and tapping the
 * row opens DetailActivity with action temp. A second test sends a JPush notification-opened
 * broadcast and checks that MessageActivity starts with NEW_TASK and CLEAR_TOP.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MessageActivityTest extends JobTest {

    /**
     * Reads the text of the TextView with the given id inside a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMessagesMarksThemReadAndOpensLandscape() throws Exception {
        Session.reset();
        String me = Session.logIn("13800000001", "我");
        String fan = ApiServer.createUser("13800000002", "pw", "小红");
        String landscape = ApiServer.createLandscape(me, "湖边", "杭州", 120.15, 30.25);
        // The praise by fan on landscape is what produces the single message in my list.
        Session.post("/wowtour/landscape/praise/update", "userId", fan, "landscapeId", landscape, "isPraise", "1");
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();

        ListView list = screen.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Builds the row straight from the adapter with no recycled view, so the test reads bound
        // data without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("小红", text(row, R.id.nick_name));
        assertEquals("赞了我在", text(row, R.id.action));
        assertEquals(ApiServer.landscape(landscape, me).optString("name"), text(row, R.id.name));
        assertEquals("的景", text(row, R.id.description));
        // Showing the list must mark the message read on the server, so read becomes 1.
        assertEquals(1, ApiServer.messages(me).getJSONObject(0).getInt("read"));

        row.findViewById(R.id.ll_message).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("temp", detail.getStringExtra("action"));
    }

    @Test
    public void openedNotificationStartsMessageList() throws Exception {
        Session.reset();
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{}");
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        // Idling delivers the broadcast to its receiver before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), started.getComponent().getClassName());
        // The flags must be exactly these two and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }
}
