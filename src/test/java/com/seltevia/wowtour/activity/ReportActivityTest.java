/*
 * Checks that a report screen, opened with an action kind and a target id, turns the ticked
 * reasons into one report on the stub server and then closes. Each test logs in as the reporter
 * and makes a second user who owns a landscape, so that a person, a landscape or a voice can be
 * reported.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.SocialJobTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ReportActivityTest extends SocialJobTest {

    /**
     * Reporter's id, the reported user's id and that user's landscape, made fresh before each
     * test.
     */
    String me, bob, landscapeId;

    @Before
    public void people() {
        me = login("13800000001", "小明");
        bob = ApiServer.createUser("13800000002", "x", "阿波");
        landscapeId = ApiServer.createLandscape(bob, "湖边", "杭州", 120.1, 30.2);
    }

    ReportActivity open(String action, String id) {
        // The screen takes what to report from the action and id extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("action", action).putExtra("id", id);
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    void tick(ReportActivity a, int row) {
        ListView list = a.findViewById(R.id.reason_list);
        // Clicks the row at that index as a tap would; getChildAt counts only laid-out rows, from
        // the top of the visible list.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    void send(ReportActivity a, String... expectedReport) {
        // The title's right button sends; the test then waits for the screen to finish and checks
        // the toast and that the server holds exactly the expected reports.
        a.findViewById(R.id.comm_title_right).performClick();
        waitFor(a::isFinishing);
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(expectedReport), ApiServer.reports());
    }

    @Test
    public void reportsLandscape() {
        ReportActivity a = open("lancscape", landscapeId);
        tick(a, 0);
        tick(a, 1);
        // Reports read kind|reporter|target|reasons, with the ticked reasons in row order joined
        // by a space: rows 0 and 1 give two reasons here.
        send(a, "landscape|" + me + "|" + landscapeId + "|色情低俗 广告骚扰");
    }

    @Test
    public void reportsPerson() {
        ReportActivity a = open("person", bob);
        tick(a, 3);
        send(a, "person|" + me + "|" + bob + "|欺诈骗钱");
    }

    @Test
    public void reportsVoice() throws Exception {
        String voiceId = Session.addVoice(bob, landscapeId, "吐槽");
        ReportActivity a = open("voice", voiceId);
        tick(a, 4);
        send(a, "voice|" + me + "|" + voiceId + "|违法信息");
    }

    @Test
    public void sendShowsOnlyWhileReasonTickedAndTicksSurviveRebinding() {
        ReportActivity a = open("person", bob);
        View send = a.findViewById(R.id.comm_title_right);
        assertEquals(View.GONE, send.getVisibility());
        tick(a, 2);
        assertEquals(View.VISIBLE, send.getVisibility());
        ListView list = a.findViewById(R.id.reason_list);
        ((ReasonAdapter) list.getAdapter()).notifyDataSetChanged();
        // notifyDataSetChanged and a fresh layout make the list rebind its rows, so row 2's tick
        // mark has to come from the adapter's state and not from the old view.
        list.layout(0, 0, list.getWidth(), list.getHeight());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.choose).getVisibility());
        // A second tap on the same row unticks it, and with no reason left the send button hides
        // again.
        tick(a, 2);
        assertEquals(View.GONE, send.getVisibility());
    }
}
