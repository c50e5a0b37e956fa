/*
 * Drives the publish flow from the main screen to the stub server. The title's camera button opens
 * a source menu, and the camera or gallery result comes back to MainActivity, which starts the
 * describe screen. The test then fills in, voices and publishes that screen. The helpers must run
 * in order: choose issues the request, the test writes the picture file that the request names,
 * and answer delivers the result and builds the screen that follows. logIn fixes a saved city and
 * coordinates and waits for the profile, so each test starts logged in at a known place.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.util.AppPrefs;
import com.seltevia.wowtour.util.LocationPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Real picture decoding: the camera step rescales the photo and the describe screen shows it from its file. (Closing
 * those files needs the argLine's --add-opens java.base/java.io=ALL-UNNAMED.)
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishTest extends JobTest {

    /**
     * Server id of the logged-in user, used to read back the landscape the test published.
     */
    private String me;
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        // Reset comes first so the prefs singletons are built on this test's application before
        // LocationPrefs saves the place.
        Session.reset();
        me = Session.logIn("13800000030", "阿飞");
        GeoPoint here = new GeoPoint();
        here.setLongitude(120.1);
        here.setLatitude(30.2);
        here.setCity("杭州");
        // The camera picture written by photo has no position of its own, so the first test
        // expects this saved city and longitude on the server.
        LocationPrefs.getInstance(RuntimeEnvironment.getApplication()).saveLocation(here);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the nickname makes sure the main screen has the logged-in user's profile
        // before any button is pressed.
        waitFor(() -> "阿飞".equals(App.userProfile.getNickName()));
    }

    /** The title's camera button, then the photo source in its menu; returns the camera or gallery request. */
    private Intent choose(int source) {
        main.findViewById(R.id.camera).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(source).performClick();
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    private static void photo(String path) throws Exception {
        // Writes a decodable 1600x1200 picture as JPEG at quality 90, unlike the three bytes the
        // first test writes for its broken shot.
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Hands the camera's or crop's result back; returns the describe screen the app opens for it. */
    private DiscribeActivity answer(Intent request, Intent data) {
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, data);
        // The screen is built from the intent MainActivity started, so it gets exactly the extras
        // the app passed on.
        return Robolectric.buildActivity(DiscribeActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    @Test
    public void publishesLandscapeWithCameraPhotoAndTaggedVoice() throws Exception {
        Intent camera = choose(R.id.camera);
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // a shot that can't be decoded opens nothing; the next one goes on
        Files.write(Paths.get(((Uri) camera.getParcelableExtra("output")).getPath()), new byte[] {1, 2, 3});
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        camera = choose(R.id.camera);
        photo(((Uri) camera.getParcelableExtra("output")).getPath());
        DiscribeActivity describe = answer(camera, null);

        // Publishing before any text is written raises a warning dialog; its negative button goes
        // back to editing.
        describe.findViewById(R.id.discribe).performClick();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("描述空空，写点什么吧", shadowOf(warning).getMessage().toString());
        warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        View praise = describe.findViewById(R.id.praise);
        long t = SystemClock.uptimeMillis();
        // A tap of 100 ms is shorter than the whole second the app counts, so it ends in a
        // too-short toast and no voice label.
        praise.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        praise.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("留声太短", ShadowToast.getTextOfLatestToast());
        // Holding for a counted second records one voice under the praise button's tag, which
        // makes the voice label visible.
        Session.record(praise);
        assertEquals(View.VISIBLE, describe.voiceLabelView.getVisibility());

        describe.descriptionEdit.setText("湖光山色");
        // The counter shows typed characters over the limit: four characters give 4/200.
        assertEquals("4/200", describe.numberView.getText().toString());
        describe.findViewById(R.id.share_wx).performClick();
        describe.findViewById(R.id.share_wb).performClick();
        AppPrefs prefs = AppPrefs.getInstance(describe);
        assertEquals(List.of(0, 1, 1), List.of(prefs.getWeixinCount(), prefs.getWeiboCount(), prefs.getQzoneCount()));
        describe.findViewById(R.id.discribe).performClick();
        // The second publish has both text and a voice, so the test only waits for the screen to
        // finish.
        waitFor(describe::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(describe).getResultCode());
        assertTrue(App.justPublished);
        // App.publishedId holds the new landscape's id, and the server copy is read as the test's
        // user sees it.
        JSONObject held = ApiServer.landscape(App.publishedId, me);
        assertEquals("湖光山色", held.getString("description"));
        assertEquals("杭州", held.getString("city"));
        assertEquals(120.1, held.getDouble("longitude"), 1e-9);
        assertEquals("阿飞路1号", held.getString("name"));
        JSONObject voice = held.getJSONArray("voiceList").getJSONObject(0);
        assertEquals("点赞", voice.getString("tag"));
        // The tag and the duration of 1 come from the one-second press that Session.record made.
        assertEquals(1, voice.getInt("duration"));
    }

    @Test
    public void publishesCroppedAlbumPhotoAtItsPlaceWithoutVoice() throws Exception {
        Intent pick = choose(R.id.album);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked photo lives in the cache dir with GPS tags: 30°15'N and 120°9'E are 30 +
        // 15/60 = 30.25 and 120 + 9/60 = 120.15, the values the server must get instead of the
        // saved 30.2 and 120.1.
        File shot = new File(main.getCacheDir(), "shot.jpg");
        photo(shot.getPath());
        ExifInterface exif = new ExifInterface(shot.getPath());
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "30/1,15/1,0/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "120/1,9/1,0/1");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        exif.saveAttributes();
        Uri picked = Uri.parse("content://gallery.example/photos/7");
        // The resolver returns this cursor for the picked URI: every column reads as the shot's
        // path, moveToFirst always succeeds and close does nothing, so the app's lookup of the
        // picked file lands on shot.jpg.
        shadowOf(main.getContentResolver()).setCursor(picked, new BaseCursor() { // the gallery's row for the photo
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return shot.getPath();
            }

            @Override
            public void close() {
            }
        });
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // A gallery photo goes through a crop whose output the test fills with a fresh picture
        // without GPS tags, so the coordinates asserted below can only come from the picked file.
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        photo(((Uri) crop.getParcelableExtra("output")).getPath());
        // An empty, non-null Intent serves as the crop's result data.
        DiscribeActivity describe = answer(crop, new Intent());

        describe.descriptionEdit.setText("老街");
        describe.findViewById(R.id.discribe).performClick();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("留声空空，说点什么吧", shadowOf(warning).getMessage().toString());
        // With text but no voice a different warning appears; its positive button publishes
        // anyway.
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(describe::isFinishing);

        JSONObject held = ApiServer.landscape(App.publishedId, me);
        assertEquals("老街", held.getString("description"));
        assertEquals(120.15, held.getDouble("longitude"), 1e-4);
        assertEquals(30.25, held.getDouble("latitude"), 1e-4);
        // No voice was recorded, so the server's voiceList is empty.
        assertEquals(0, held.getJSONArray("voiceList").length());
    }
}
