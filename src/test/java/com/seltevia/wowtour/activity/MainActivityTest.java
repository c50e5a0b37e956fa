/*
 * Exercises MainActivity after Session.logIn. The tests cover: the one-time prompt popup, tab
 * switching and double back to exit; red dots driven by a friend request and a praise on the
 * user's landscape; saving a network fix to LocationPrefs while ignoring a null fix;
 * LocationHelper callers that stop themselves inside their result; and share dialogs for a
 * landscape flagged as just published through App's static fields. Each test builds a fresh
 * activity with main(). The main Looper is idled by hand where popups, fragment changes or
 * location results go through it.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.util.AppPrefs;
import com.seltevia.wowtour.util.LocationCallback;
import com.seltevia.wowtour.util.LocationHelper;
import com.seltevia.wowtour.util.LocationPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends JobTest {

    /**
     * Robolectric's application, used for system services and for reading which activities were
     * started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private String me;

    @Before
    public void logIn() throws Exception {
        Session.reset();
        // me holds the id logIn returns. Tests use it as the owner of landscapes and the target of
        // friend requests.
        me = Session.logIn("13800000002", "小红");
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void switchesTabsShowsPromptOnceAndExitsOnDoubleBack() {
        MainActivity main = main();
        // Advances the main looper by one second before looking for the prompt popup; the test
        // relies on that being enough for the popup to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow prompt = shadowOf(app).getLatestPopupWindow();
        assertTrue(prompt.isShowing());
        prompt.getContentView().performClick();
        assertFalse(prompt.isShowing());
        // Dismissing the prompt clears its per-version flag, which is what keeps it from showing
        // again.
        assertFalse(AppPrefs.getInstance(main).isFlagSetForVersion("LandscapeListFragment"));

        main.friendsButton.performClick();
        // Fragment show and hide go through the main looper, so idle before checking visibility.
        shadowOf(Looper.getMainLooper()).idle();
        // Color.rgb(25, 162, 230) is the selected-tab text colour the test expects on the friends
        // button.
        assertEquals(Color.rgb(25, 162, 230), main.friendsButton.getCurrentTextColor());
        assertTrue(main.friendsFragment.isVisible());
        assertTrue(main.landscapeFragment.isHidden());

        // The first back press only shows a toast; a second press right after it finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void showsFriendRequestAndUnreadMessageDots() throws Exception {
        String other = ApiServer.createUser("13800000003", "secret", "小刚");
        String mine = ApiServer.createLandscape(me, "湖边", "杭州", 120.1, 30.2);
        // A friend add from other to me and a praise on mine give the friends and activity red
        // icons something to show. Both load asynchronously, hence the waitFor.
        Session.post("/wowtour/friend/add", "userId", other, "friendId", me);
        Session.post("/wowtour/landscape/praise/update", "userId", other, "landscapeId", mine, "isPraise", "1");
        MainActivity main = main();
        waitFor(() -> main.friendsRedIcon.getVisibility() == View.VISIBLE && main.activeRedIcon.getVisibility() == View.VISIBLE);
    }

    @Test
    public void keepsNetworkFixAndSurvivesFailedFix() {
        MainActivity main = main();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(120.15);
        fix.setLatitude(30.28);
        // The fix goes in through Robolectric's LocationManager shadow, and the idle after it
        // delivers the fix on the main thread before LocationPrefs is read.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        GeoPoint saved = LocationPrefs.getInstance(main).getLocation();
        assertEquals(120.15, saved.getLongitude(), 1e-9);
        assertEquals(30.28, saved.getLatitude(), 1e-9);

        // A null AMapLocation must be ignored. The stored longitude stays 120.15 rather than being
        // cleared, and the call must not throw.
        LocationHelper.getInstance(main).onLocationChanged((AMapLocation) null);
        assertEquals(120.15, LocationPrefs.getInstance(main).getLocation().getLongitude(), 1e-9);
    }

    @Test
    public void oneFixCallersStopInTheirResultAndALaterOneStillGetsAFix() {
        LocationHelper helper = LocationHelper.getInstance(app);
        List<GeoPoint> got = new ArrayList<>();
        LocationCallback[] callers = new LocationCallback[3];
        for (int i = 0; i < callers.length; i++) {
            // Each callback records the point, then unregisters itself from inside
            // onLocationResult, so the helper must cope with removal during delivery.
            callers[i] = new LocationCallback() {
                @Override
                public void onLocationResult(GeoPoint point) {
                    got.add(point);
                    helper.stopLocation(this);
                }
            };
        }
        // Two callers register before the activity exists. One simulated fix must reach each of
        // them exactly once, so got ends with 2 entries.
        helper.requestLocation(callers[0]);
        helper.requestLocation(callers[1]);
        MainActivity main = main();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(120.15);
        fix.setLatitude(30.28);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, got.size());
        assertEquals(120.15, LocationPrefs.getInstance(main).getLocation().getLongitude(), 1e-9);

        helper.requestLocation(callers[2]); // the main screen is still registered
        shadowOf(Looper.getMainLooper()).idle();
        // The third caller still gets a point with latitude 30.28 after the first two stopped
        // themselves, so their stopping did not shut location off for a later caller.
        assertEquals(3, got.size());
        assertEquals(30.28, got.get(2).getLatitude(), 1e-9);
    }

    @Test
    public void offersToShareJustPublishedLandscape() throws Exception {
        String id = ApiServer.createLandscape(me, "山顶", "杭州", 120.1, 30.2);
        File picture = new File(app.getCacheDir(), "published.png");
        // The picture file is filled with the bytes ApiServer holds for the landscape's first
        // original image.
        Files.write(picture.toPath(), ApiServer.file(ApiServer.landscape(id, me).getJSONArray("imgUrls").getJSONObject(0).getString("originalUrl")));
        // Setting App's static published fields makes MainActivity treat this landscape as just
        // published when it starts.
        App.justPublished = true;
        App.publishedId = id;
        App.publishedName = "小红路1号";
        App.publishedPicture = picture.getPath();
        AppPrefs prefs = AppPrefs.getInstance(app);
        // With counts of 1, 0 and 1 for WeChat, Weibo and QQ zone, only the moments and QQ zone
        // dialogs appear, in that order, so shown has 2 entries.
        prefs.setWeixinCount(1);
        prefs.setWeiboCount(0);
        prefs.setQzoneCount(1);
        main();
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals(2, shown.size());
        AlertDialog moments = (AlertDialog) shown.get(0), qzone = (AlertDialog) shown.get(1);
        assertEquals("是否将新景点分享到朋友圈?", shadowOf(moments).getMessage().toString());
        assertEquals("是否将新景点分享到QQ空间?", shadowOf(qzone).getMessage().toString());
        // Declining QQ zone sets its count to 0. Accepting moments and then idling clears
        // justPublished.
        qzone.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        moments.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getQzoneCount());
        assertFalse(App.justPublished);
    }
}
