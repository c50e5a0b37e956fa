/*
 * Exercises the landscape detail pager that DetailFixture builds. Each page shows its landscape
 * from the server, and a swipe changes the title. Voice recording refuses a press that is too
 * short and any press more than 3 km away. The more menu favourites and unfavourites, shares
 * through four items, and lets the owner delete a landscape, after which the pager shrinks to the
 * rest.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.R;

import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class DetailActivityTest extends DetailFixture {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pagerLoadsEachLandscapeFromServerAndSwipes() throws Exception {
        login("小红");
        String first = landscape(me, "湖边的柳树"), second = landscape(me, "山顶的日出");
        // This adds one voice to the second landscape, so its detail list counts 2 rows, the
        // header and that voice, and the page shows 1个留声.
        Session.addVoice(me, second, "点赞");
        DetailActivity activity = open(1, first, second);
        assertEquals(ApiServer.landscape(second, me).getString("name"), text(activity.findViewById(R.id.main), R.id.title));
        assertEquals("山顶的日出", text(page(activity, 1), R.id.description));
        assertEquals(2, ((ListView) page(activity, 1).findViewById(R.id.detailView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, page(activity, 1).findViewById(R.id.voice_num).getVisibility());
        assertEquals("1个留声", text(page(activity, 1), R.id.voice_num));
        // After a second of idling, the page has opened a popup window that holds a propt_image
        // view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.propt_image) != null);

        // Switching pages must change the title in the main view to the first landscape's name.
        activity.pager.setCurrentItem(0);
        assertEquals(ApiServer.landscape(first, me).getString("name"), text(activity.findViewById(R.id.main), R.id.title));
        assertEquals("湖边的柳树", text(page(activity, 0), R.id.description));
    }

    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void recordsVoiceWithin3kmOnly() throws Exception {
        login("小红");
        String id = landscape(me, "湖边的柳树");
        // The device is placed about 1 km east of the landscape, inside the 3 km range.
        locate(1);
        DetailActivity activity = open(0, id);
        View praise = activity.recordLayout.findViewById(R.id.praise);
        touch(praise, MotionEvent.ACTION_DOWN);
        // A press released at once is too short to keep, and it only brings up a toast.
        touch(praise, MotionEvent.ACTION_UP);
        assertEquals("留声太短", ShadowToast.getTextOfLatestToast());

        Session.record(praise);
        ListView list = (ListView) page(activity, 0).findViewById(R.id.detailView);
        // A count of 2 means the header plus the recorded voice, which the server keeps tagged 点赞
        // under this user.
        waitFor(() -> list.getAdapter().getCount() == 2);
        JSONObject voice = ApiServer.landscape(id, me).getJSONArray("voiceList").getJSONObject(0);
        assertEquals("点赞", voice.getString("tag"));
        assertEquals(me, voice.getString("userId"));

        // At about 5 km the press is refused at once, before anything is recorded.
        locate(5);
        touch(praise, MotionEvent.ACTION_DOWN);
        assertEquals("超地3km,话筒线不够长了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesAndUnfavourites() throws Exception {
        login("小红");
        String id = landscape(me, "湖边的柳树");
        DetailActivity activity = open(0, id);
        activity.findViewById(R.id.more).performClick();
        // popup() reads the latest popup window, so it is read again after every tap on more.
        Button favourite = popup().findViewById(R.id.faverter);
        assertEquals("收藏", favourite.getText().toString());
        favourite.performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ApiServer.landscape(id, me).getInt("isFav"));

        activity.findViewById(R.id.more).performClick();
        favourite = popup().findViewById(R.id.faverter);
        // The menu built after the favourite reflects the new state and offers to undo it.
        assertEquals("取消收藏", favourite.getText().toString());
        favourite.performClick();
        waitFor(() -> ApiServer.landscape(id, me).optInt("isFav") == 0);
    }

    @Test
    public void sharesAndCopies() throws Exception {
        login("小红");
        // The landscape belongs to another user, created without a phone number.
        String id = landscape(ApiServer.createUser(null, "pw", "小明"), "湖边的柳树");
        DetailActivity activity = open(0, id);
        View pic = page(activity, 0).findViewById(R.id.pic);
        // The picture must have loaded as a bitmap before the share items are tapped.
        waitFor(() -> ((ImageView) pic).getDrawable() instanceof BitmapDrawable);
        for (int item : new int[] {R.id.share_weixin, R.id.share_weibo, R.id.share_qq, R.id.share_wz}) {
            activity.findViewById(R.id.more).performClick();
            popup().findViewById(item).performClick();
        }
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ownerDeletesLandscape() throws Exception {
        login("小红");
        String first = landscape(me, "湖边的柳树"), second = landscape(me, "山顶的日出");
        DetailActivity activity = open(0, first, second);
        String name = ApiServer.landscape(first, me).getString("name");
        activity.findViewById(R.id.more).performClick();
        assertEquals(View.GONE, popup().findViewById(R.id.report).getVisibility());
        popup().findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除景 " + name + " ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Once the server has dropped the first landscape, the pager holds one page and shows the
        // second landscape's title.
        waitFor(() -> !ApiServer.landscapeIds().contains(first));
        assertEquals(1, activity.pager.getAdapter().getCount());
        assertEquals(ApiServer.landscape(second, me).getString("name"), text(activity.findViewById(R.id.main), R.id.title));
    }
}
