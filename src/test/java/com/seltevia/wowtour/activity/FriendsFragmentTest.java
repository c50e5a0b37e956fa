/*
 * Checks the friends tab of the main screen for a user who already has one confirmed friend. The
 * list's last header is a 好友申请 entry, which shows a red dot while a request is pending. Friend
 * rows open the contact screen, and the tab still shows the last friends when the server is down.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FriendsFragmentTest extends JobTest {

    private String me;
    private String friend;

    @Before
    public void loginWithFriend() throws Exception {
        // me asks friend and friend confirms, so the two are friends before any screen opens.
        Session.reset();
        me = Session.logIn("13800000001", "我");
        friend = ApiServer.createUser("13800000002", "pw", "小明");
        Session.post("/wowtour/friend/add", "userId", me, "friendId", friend);
        Session.post("/app/friend/confirm", "userId", friend, "friendId", me);
    }

    /** Opens the friends tab of a new main screen and waits for its list; returns the list. */
    private static ListView friendsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.friendsButton.performClick();
        waitFor(() -> main.friendsFragment.getView() != null);
        ListView list = ((PullToRefreshListView) main.friendsFragment.getView().findViewById(R.id.pull_list))
                .getRefreshableView();
        // Rows are counted past the headers and footers, so the wait ends once the friend row has
        // arrived.
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    private static View firstRow(ListView list) {
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void listsFriendsWithRequestDotAndOpensContact() throws Exception {
        String asker = ApiServer.createUser("13800000003", "pw", "小红");
        Session.post("/wowtour/friend/add", "userId", asker, "friendId", me);
        ListView list = friendsTab();
        // The request entry is the last header view, just before the first friend row.
        View requests = list.getAdapter().getView(list.getHeaderViewsCount() - 1, null, list);
        assertEquals("好友申请", ((TextView) requests.findViewById(R.id.nick_name)).getText().toString());
        // The dot is waited for because asker's request is still pending.
        waitFor(() -> requests.findViewById(R.id.red_icon).getVisibility() == View.VISIBLE);
        View row = firstRow(list);
        assertEquals("小明", ((TextView) row.findViewById(R.id.nick_name)).getText().toString());

        row.findViewById(R.id.rl_friend).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(friend, next.getStringExtra("personId"));
    }

    @Test
    public void showsLastFriendsWhenServerIsDown() {
        friendsTab();
        // The first tab loads while the server runs. The second tab opens after the server stops
        // and must still show 小明, so the friends loaded the first time stay readable without the
        // server.
        ApiServer.stop();
        try {
            View row = firstRow(friendsTab());
            assertEquals("小明", ((TextView) row.findViewById(R.id.nick_name)).getText().toString());
        } finally {
            // Restarting in finally keeps the server up for the class's later tests and for the
            // stop at the end.
            ApiServer.start();
        }
    }
}
