/*
 * Exercises LandscapeFragment, the first content of MainActivity, against ApiServer, with the
 * saved location fixed by logIn. The tests cover paging of the nearby list, pull-to-refresh
 * through real drag gestures, switching the sort from the title popup, liking from a row and the
 * score tip popup. They also cover leaving a tagged voice, which succeeds only near the landscape.
 * list() opens the screen and waits for page to reach 1, so every test starts from a loaded first
 * page.
 */
package com.seltevia.wowtour.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.activity.MainActivity;
import com.seltevia.wowtour.activity.Session;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.util.LocationPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LandscapeFragmentTest extends JobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private String me;

    @Before
    public void logIn() throws Exception {
        Session.reset();
        me = Session.logIn("13800000010", "阿明");
        GeoPoint here = new GeoPoint();
        here.setLongitude(120.1);
        here.setLatitude(30.2);
        // All landscapes in these tests are placed relative to this point at longitude 120.1 and
        // latitude 30.2.
        LocationPrefs.getInstance(app).saveLocation(here);
    }

    private static LandscapeFragment list() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LandscapeFragment f = (LandscapeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        // page becomes 1 only after the first page has arrived; the fragment can be found before
        // that, but it is still empty at that point.
        waitFor(() -> f.page == 1);
        return f;
    }

    /** A finger drag on the list, then the release animation. */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Ten MOVE events spread the drag evenly. For example, a drag from 20 to 350 advances 33
        // px every 10 ms, and the UP event follows at 120 ms.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
        // Advancing the looper by one second lets the release animation finish, along with any
        // refresh it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String firstRow(LandscapeFragment f, int id) {
        // findViewById on the ListView returns the first match among its children, which is the
        // top visible row.
        return ((TextView) f.refreshListView.getRefreshableView().findViewById(id)).getText().toString();
    }

    @Test
    public void browsesNearbyRefreshesPagesAndSorts() {
        // Eleven landscapes are placed 0.001 degree apart going east. The first load holds 10 of
        // them, so a page is 10 rows, and the nearest one leads.
        for (int i = 0; i < 11; i++) {
            ApiServer.createLandscape(me, "景" + i, "杭州", 120.11 + i * 0.001, 30.2);
        }
        LandscapeFragment f = list();
        assertEquals(10, f.items.size());
        assertEquals("景0", firstRow(f, R.id.landscape_description));
        assertEquals("附近的景", f.titleView.getText().toString());

        // This new landscape sits exactly at the saved location, so once the refresh runs it
        // becomes the first row.
        ApiServer.createLandscape(me, "脚下", "杭州", 120.1, 30.2);
        // Dragging down from y 20 to 350 pulls the list to refresh. The wait then expects page
        // back at 1 with the new landscape on top.
        drag(f.refreshListView, 20, 350);
        waitFor(() -> f.page == 1 && "脚下".equals(firstRow(f, R.id.landscape_description)));

        ListView lv = (ListView) f.refreshListView.getRefreshableView();
        // Drags up until the last row is visible, at most 20 times; the extra drag after the loop
        // then asks for the next page.
        for (int i = 0; i < 20 && lv.getLastVisiblePosition() < lv.getCount() - 1; i++) {
            drag(f.refreshListView, 350, 20);
        }
        drag(f.refreshListView, 350, 20);
        // 12 items means the 11 original landscapes plus the one added before the refresh, all
        // loaded across two pages.
        waitFor(() -> f.items.size() == 12);

        ApiServer.createLandscape(me, "远方", "北京", 116.4, 39.9);
        f.titleView.performClick();
        // Choosing isnew in the title popup switches the list to newest first.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.isnew).performClick();
        waitFor(() -> "新景色".equals(f.titleView.getText().toString()));
        // The landscape in another city now leads even though it is far away, and the list is back
        // to one page of 10.
        assertEquals(10, f.items.size());
        assertEquals("远方", ((Landscape) f.items.get(0)).getPhone());
    }

    private static int likeIcon(LandscapeFragment f) {
        TextView like = (TextView) f.refreshListView.getRefreshableView().findViewById(R.id.landscape_like);
        // The like state is read from the resource id of the like view's left compound drawable.
        return shadowOf(like.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void likesFromList() {
        String id = ApiServer.createLandscape(me, "湖边", "杭州", 120.1, 30.2);
        LandscapeFragment f = list();
        assertEquals(R.drawable.like_normal, likeIcon(f));
        f.refreshListView.getRefreshableView().findViewById(R.id.landscape_like).performClick();
        waitFor(() -> likeIcon(f) == R.drawable.like_selected);
        // The server record must agree with the icon: isPraise is 1 and praiseNum is 1.
        JSONObject held = ApiServer.landscape(id, me);
        assertEquals(1, held.optInt("isPraise"));
        assertEquals(1, held.optInt("praiseNum"));
    }

    @Test
    public void showsAndHidesScoreTip() throws Exception {
        String id = ApiServer.createLandscape(me, "湖边", "杭州", 120.1, 30.2);
        String other = ApiServer.createUser("13800000011", "secret", "阿强");
        // A second user likes the landscape directly on the server, so the score tip should show
        // one like.
        Session.post("/wowtour/landscape/praise/update", "userId", other, "landscapeId", id, "isPraise", "1");
        LandscapeFragment f = list();
        View level = f.refreshListView.getRefreshableView().findViewById(R.id.landscape_level);
        level.performClick();
        assertEquals("浏览0次 赞1个 留声0条 评论0条",
                ((TextView) f.popup.getContentView().findViewById(R.id.message)).getText().toString());
        // A second click on the level view closes the tip and sets popup back to null.
        level.performClick();
        assertNull(f.popup);
    }

    @Test
    public void leavesTaggedVoiceWithin3kmOnly() throws Exception {
        // At this latitude, 120.11 lies about 1 km east of the saved point and 120.2 about 10 km
        // east, one on each side of the 3 km limit.
        String near = ApiServer.createLandscape(me, "近处", "杭州", 120.11, 30.2);
        ApiServer.createLandscape(me, "远处", "杭州", 120.2, 30.2);
        LandscapeFragment f = list();
        // The near landscape sorts first, so the first row's record button belongs to it.
        f.refreshListView.getRefreshableView().findViewById(R.id.landscape_record).performClick();
        // Session.record records through praiseButton. The stored voice is then checked for its
        // tag and its one-second duration.
        Session.record(f.praiseButton);
        waitFor(() -> f.popup == null);
        JSONObject voice = ApiServer.landscape(near, me).getJSONArray("voiceList").getJSONObject(0);
        assertEquals("点赞", voice.getString("tag"));
        assertEquals(1, voice.getInt("duration"));

        ListView lv = (ListView) f.refreshListView.getRefreshableView();
        // getChildAt takes an index among the visible children, so the first visible position is
        // subtracted from the list index.
        lv.setSelection(lv.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        View far = lv.getChildAt(lv.getCount() - 2 - lv.getFirstVisiblePosition());
        assertEquals("远处", ((TextView) far.findViewById(R.id.landscape_description)).getText().toString());
        far.findViewById(R.id.landscape_record).performClick();
        // Exactly one toast appears and no popup opens, so nothing was recorded for the far
        // landscape.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(f.popup);
    }
}
