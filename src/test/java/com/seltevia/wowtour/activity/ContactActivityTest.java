/*
 * Drives the contact screen for another user through the friend steps, with its one button naming
 * the next step. 加为好友 sends a request and becomes a disabled 待验证. A request from the other user
 * makes the button 通过验证, which confirms the friendship and becomes 删除好友. Deleting asks for
 * confirmation and brings back 加为好友, and each step is checked against the server's friend and
 * request lists.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class ContactActivityTest extends JobTest {

    private String me;
    private String other;

    @Before
    public void login() throws Exception {
        Session.reset();
        me = Session.logIn("13800000001", "我");
        other = ApiServer.createUser("13800000002", "pw", "小红");
    }

    private ContactActivity open() {
        Intent intent = new Intent().putExtra("personId", other).putExtra("avatar", "");
        return Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
    }

    @Test
    public void addsFriendAndShowsPending() {
        ContactActivity screen = open();
        Button operate = screen.findViewById(R.id.operate);
        waitFor(() -> "加为好友".contentEquals(operate.getText()));
        assertEquals("小红", ((TextView) screen.findViewById(R.id.nick_name)).getText().toString());
        assertEquals("去过0个景点", ((TextView) screen.findViewById(R.id.total_visited)).getText().toString());
        operate.performClick();
        waitFor(() -> "待验证".contentEquals(operate.getText()));
        assertFalse(operate.isEnabled());
        assertEquals(List.of(me), ApiServer.friendRequests(other));
    }

    @Test
    public void confirmsFriendRequestThenDeletesFriend() throws Exception {
        // The other user asks me first, so the screen opens on 通过验证.
        Session.post("/wowtour/friend/add", "userId", other, "friendId", me);
        ContactActivity screen = open();
        Button operate = screen.findViewById(R.id.operate);
        waitFor(() -> "通过验证".contentEquals(operate.getText()));
        operate.performClick();
        waitFor(() -> "删除好友".contentEquals(operate.getText()));
        assertTrue(ApiServer.friends(me).contains(other));
        assertTrue(operate.isShown());
        operate.performClick();
        // Deleting goes through a confirmation dialog, and the friend is removed after its
        // positive button is clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "加为好友".contentEquals(operate.getText()));
        assertFalse(ApiServer.friends(me).contains(other));
    }
}
