/*
 * Covers the friend screens: searching by nickname and opening a result's contact screen,
 * accepting two friend requests from the request list, and listing who liked a landscape, which
 * must survive a recreate. The people are created through ApiServer, and requests and likes are
 * posted through Session, so the screens only read what the server already holds.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.SocialJobTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

public class FriendScreensTest extends SocialJobTest {

    String me, bob;

    @Before
    public void people() {
        me = login("13800000001", "小明");
        bob = ApiServer.createUser("13800000002", "x", "阿波");
    }

    static ListView list(Activity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.pull_list)).getRefreshableView();
    }

    static String nick(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.nick_name)).getText().toString();
    }

    @Test
    public void findsPeopleByNicknameAndOpensOne() {
        ApiServer.createUser("13800000003", "x", "小红");
        // A search for 阿 must give exactly one row, 阿波, and not 小红 or the logged-in 小明.
        SearchFriendsActivity search = Robolectric.setupActivity(SearchFriendsActivity.class);
        ((EditText) search.findViewById(R.id.search_nick_name)).setText("阿");
        search.findViewById(R.id.search).performClick();
        // The search screen only records the start of the results screen, so that intent is taken
        // from the application and the results screen is built from it by hand.
        Intent results = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(SearchFriendsResultActivity.class, results).setup().get();
        ListView list = list(a);
        int row = rows(list, 1);
        assertEquals("阿波", nick(list, row));
        list.getChildAt(row).performClick();
        Intent contact = shadowOf(a).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals(bob, contact.getStringExtra("personId"));
    }

    @Test
    public void acceptsFriendRequests() throws Exception {
        String carol = ApiServer.createUser("13800000003", "x", "小红");
        Session.post("/wowtour/friend/add", "userId", bob, "friendId", me);
        Session.post("/wowtour/friend/add", "userId", carol, "friendId", me);
        Activity a = Robolectric.setupActivity(ComfirmFriendsActivity.class);
        ListView list = list(a);
        int row = rows(list, 2);
        // Requests are listed newest first: carol's is at row and bob's at row + 1.
        assertEquals("阿波", nick(list, row + 1));
        list.getChildAt(row).findViewById(R.id.accept).performClick();
        // This loop never idles the main looper. So the server has already made the first friend
        // while the screen, which has not yet handled the reply, still shows both rows.
        while (ApiServer.friends(me).isEmpty()) { // the first is accepted, its reply not yet taken
            Thread.sleep(10);
        }
        // The second accept is sent while the first reply is still queued.
        list.getChildAt(row + 1).findViewById(R.id.accept).performClick();
        // Waiting for zero rows idles the looper until both replies have taken their rows away.
        rows(list, 0);
        assertEquals(Set.of(bob, carol), Set.copyOf(ApiServer.friends(me)));
        assertTrue(ApiServer.friendRequests(me).isEmpty());
    }

    @Test
    public void showsWhoLikedLandscape() throws Exception {
        String landscapeId = ApiServer.createLandscape(me, "湖边", "杭州", 120.1, 30.2);
        String carol = ApiServer.createUser("13800000003", "x", "小红");
        Session.post("/wowtour/landscape/praise/update", "userId", bob, "landscapeId", landscapeId, "isPraise", "1");
        Session.post("/wowtour/landscape/praise/update", "userId", carol, "landscapeId", landscapeId, "isPraise", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PraiseFriendsActivity.class)
                .putExtra("landscapeId", landscapeId);
        ActivityController<PraiseFriendsActivity> controller = Robolectric.buildActivity(PraiseFriendsActivity.class, intent).setup();
        ListView list = list(controller.get());
        int row = rows(list, 2);
        // Likes are listed newest first: carol liked last, so she shows first.
        assertEquals("小红", nick(list, row));
        assertEquals("阿波", nick(list, row + 1));

        // recreate rebuilds the activity, and the new list is waited on from the start.
        list = list(controller.recreate().get()); // turned: the same people
        row = rows(list, 2);
        assertEquals("小红", nick(list, row));
    }
}
