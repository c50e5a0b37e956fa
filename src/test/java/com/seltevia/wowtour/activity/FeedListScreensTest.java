/*
 * Checks the landscape list screens. Favourites show only what the user favourited, and they
 * survive a recreate. The published list shows only the user's own landscapes, with square
 * pictures fitted to the row. A like from a row reaches the server and updates the row. A row's
 * comment, owner and picture taps start the comment, contact and detail screens with the right
 * extras.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.SocialJobTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FeedListScreensTest extends SocialJobTest {

    String me, bob;

    @Before
    public void people() {
        me = login("13800000001", "小明");
        bob = ApiServer.createUser("13800000002", "x", "阿波");
    }

    /** The first row, once the screen shows n rows. */
    static View firstRow(Activity a, int n) {
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.pull_list)).getRefreshableView();
        // getChildAt uses the position that rows returns, which is the first row only while the
        // list is scrolled to its top.
        return list.getChildAt(rows(list, n));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsMyFavourites() throws Exception {
        String lake = ApiServer.createLandscape(bob, "湖边", "杭州", 120.1, 30.2);
        // Only the lake is favourited, so one row is expected and the hilltop landscape must not
        // appear.
        ApiServer.createLandscape(bob, "山顶", "杭州", 120.1, 30.2);
        Session.post("/app/user/favorite/add", "userId", me, "landscapeId", lake);
        ActivityController<FavoriteListActivity> controller = Robolectric.buildActivity(FavoriteListActivity.class).setup();
        assertEquals("湖边", text(firstRow(controller.get(), 1), R.id.description));
        // recreate rebuilds the activity as a configuration change would, and the list must come
        // back with the same row.
        controller.recreate(); // turned: the same list
        assertEquals("湖边", text(firstRow(controller.get(), 1), R.id.description));
    }

    @Test
    public void showsMyPublishedLandscapes() {
        ApiServer.createLandscape(me, "湖边", "杭州", 120.1, 30.2);
        ApiServer.createLandscape(bob, "山顶", "杭州", 120.1, 30.2);
        ApiServer.createLandscape(me, "古桥", "杭州", 120.1, 30.2);
        // Two of the three landscapes are mine. 古桥, created last, comes first, and bob's 山顶 does
        // not appear.
        View row = firstRow(Robolectric.setupActivity(DiscribeListActivity.class), 2);
        assertEquals("古桥", text(row, R.id.description));
        View pic = row.findViewById(R.id.pic);
        waitFor(() -> pic.getHeight() == pic.getWidth()); // the square picture, fitted to the row's width
        // Again: the pictures now come from the memory cache, before the new rows are measured.
        View again = firstRow(Robolectric.setupActivity(DiscribeListActivity.class), 2).findViewById(R.id.pic);
        assertTrue(again.getHeight() > 0);
    }

    @Test
    public void likesFromRow() {
        String lake = ApiServer.createLandscape(me, "湖边", "杭州", 120.1, 30.2);
        View row = firstRow(Robolectric.setupActivity(DiscribeListActivity.class), 1);
        row.findViewById(R.id.like).performClick();
        // The like is done once the server reports isPraise 1 for me, and the row's praise label
        // must then read 赞1.
        waitFor(() -> ApiServer.landscape(lake, me).optInt("isPraise") == 1);
        assertEquals("赞1", text(row, R.id.praise));
    }

    @Test
    public void rowOpensCommentsContactAndDetail() throws Exception {
        String lake = ApiServer.createLandscape(bob, "湖边", "杭州", 120.1, 30.2);
        Session.post("/app/user/favorite/add", "userId", me, "landscapeId", lake);
        Activity a = Robolectric.setupActivity(FavoriteListActivity.class);
        View row = firstRow(a, 1);
        row.findViewById(R.id.comment).performClick();
        // getNextStartedActivity hands back started intents one at a time, so each check reads the
        // intent started by the tap just before it.
        Intent comments = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(lake, comments.getStringExtra("landscapeId"));
        row.findViewById(R.id.owner_header).performClick();
        assertEquals(bob, shadowOf(a).getNextStartedActivity().getStringExtra("personId"));
        row.findViewById(R.id.pic).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The picture opens the detail pager at index 0, the only row.
        assertEquals(0, detail.getIntExtra("index", -1));
    }
}
