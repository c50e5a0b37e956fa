/*
 * Drives the feed tab of MainActivity against ApiServer. The @Before step logs one user in, makes
 * a second user, links the two as friends and gives the logged-in user one landscape. The tests
 * check that the feed holds only the user's own and friends' landscapes, newest first, and that
 * pulling down brings in new ones. tapFriendsVoice prepares the voice, its media info, the player
 * capture and the saved location before the tab opens, so the fragment sees them while it loads.
 */
package com.seltevia.wowtour.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.SocialJobTest;
import com.seltevia.wowtour.activity.MainActivity;
import com.seltevia.wowtour.activity.Session;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.util.LocationPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class FeedsFragmentTest extends SocialJobTest {

    String me, bob, lake;

    @Before
    public void friends() throws Exception {
        me = login("13800000001", "小明");
        bob = ApiServer.createUser("13800000002", "x", "阿波");
        // There are two friend/add calls, one for each direction, so each user is listed as the
        // other's friend.
        Session.post("/wowtour/friend/add", "userId", bob, "friendId", me);
        Session.post("/wowtour/friend/add", "userId", me, "friendId", bob);
        // lake is kept because the voice tests attach their friend's voice to this landscape.
        lake = ApiServer.createLandscape(me, "湖边", "杭州", 120.1, 30.2);
    }

    /** The feed tab of the main screen once it shows the given number of rows. */
    static FeedsFragment openFeedTab(int n) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.active).performClick();
        // Idling the main looper completes the fragment change that the click started, so
        // findFragmentById can then find the FeedsFragment.
        shadowOf(Looper.getMainLooper()).idle();
        FeedsFragment feeds = (FeedsFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        rows(list(feeds), n);
        return feeds;
    }

    static ListView list(FeedsFragment feeds) {
        return feeds.pullList.getRefreshableView();
    }

    static String text(FeedsFragment feeds, int row, int id) {
        // Builds a fresh row view from the adapter instead of reading an on-screen child, so rows
        // that are off screen can be read too.
        return ((TextView) feeds.adapter.getView(row, null, list(feeds)).findViewById(id)).getText().toString();
    }

    @Test
    public void showsMineAndFriendsFeedAndPullsNewOnes() {
        ApiServer.createLandscape(bob, "山顶", "杭州", 120.1, 30.2);
        // This landscape belongs to a third user who is no friend, so expecting exactly two rows
        // proves it is left out.
        ApiServer.createLandscape(ApiServer.createUser("13800000003", "x", "小红"), "古桥", "杭州", 120.1, 30.2);
        FeedsFragment feeds = openFeedTab(2);
        // Row 0 is the friend's newer landscape and row 1 is the older own one made in friends(),
        // so the order is newest first.
        assertEquals("阿波", text(feeds, 0, R.id.nick_name));
        assertEquals("山顶", text(feeds, 0, R.id.description));
        assertEquals("湖边", text(feeds, 1, R.id.description));
        ApiServer.createLandscape(bob, "古塔", "杭州", 120.1, 30.2);
        // The list is moved to its first row so that the pull gesture starts with the list at its
        // top.
        list(feeds).setSelection(0);
        pullDown(feeds.pullList);
        rows(list(feeds), 3);
        assertEquals("古塔", text(feeds, 0, R.id.description));
    }

    String url;
    /**
     * A one-element array lets the create listener's lambda store the player the fragment makes;
     * it stays null if no player is ever created.
     */
    final MediaPlayer[] player = new MediaPlayer[1];

    /** A friend's voice on my landscape, first in the feed; the test stands kmEast of it and taps the voice. */
    FeedsFragment tapFriendsVoice(double kmEast) throws Exception {
        Session.addVoice(bob, lake, "点赞");
        // The voice URL is read back from ApiServer as the logged-in user sees it, so the media
        // info below is keyed to exactly that source.
        url = ApiServer.landscape(lake, me).getJSONArray("voiceList").getJSONObject(0).getString("voiceUrl");
        // Registering 5000 ms of media for that source lets the shadow player prepare and start
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        // kmEast / 96.4 becomes an eastward longitude offset: 2 gives about 0.0207 degrees and 4
        // gives about 0.0415 degrees.
        LocationPrefs.getInstance(RuntimeEnvironment.getApplication()).saveLocation(new GeoPoint(120.1 + kmEast / 96.4, 30.2));
        FeedsFragment feeds = openFeedTab(2);
        // Checking row 0's room_num text makes sure the tap below lands on the landscape that just
        // got the voice.
        assertEquals("小明路1号留了声", text(feeds, 0, R.id.room_num));
        tapVoice(feeds);
        return feeds;
    }

    static void tapVoice(FeedsFragment feeds) {
        // getChildAt counts header views as well, so adding getHeaderViewsCount() picks the first
        // data row.
        list(feeds).getChildAt(list(feeds).getHeaderViewsCount()).findViewById(R.id.voice_lable).performClick();
    }

    @Test
    public void playsFriendsVoiceWithin3km() throws Exception {
        FeedsFragment feeds = tapFriendsVoice(2);
        waitFor(() -> player[0] != null && player[0].isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(player[0]).getDataSource());
        // A second tap while the voice plays stops it, and the END state shows the player was
        // released.
        tapVoice(feeds);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void refusesVoiceBeyond3km() throws Exception {
        // At 4 km the tap is refused with the toast and no MediaPlayer is ever created, so
        // player[0] stays null.
        tapFriendsVoice(4);
        assertEquals("3km内收听留声，想听你来呀!", ShadowToast.getTextOfLatestToast());
        assertNull(player[0]);
    }
}
