/*
 * Sets up the activity tests and acts on the stub server for them. reset puts the app's static
 * state back to empty, and logIn creates a server user and stores it as the logged-in one. post
 * and addVoice make server calls for other users, and record plays a held voice button with its
 * microphone. reset must run before logIn in each test, because logIn fills prefs through the
 * singletons that reset drops.
 */
package com.seltevia.wowtour.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.UserProfile;
import com.seltevia.wowtour.request.AddVoiceRequest;
import com.seltevia.wowtour.util.AppPrefs;
import com.seltevia.wowtour.util.LocationHelper;
import com.seltevia.wowtour.util.LocationPrefs;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.util.VoiceController;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A fresh app for each test (its prefs and location source are static singletons that would keep the previous
 * test's context) and a logged-in user, stored as PhoneLoginActivity.saveUserInfo stores one.
 */
public final class Session extends JobTest {

    public static void reset() throws Exception {
        // Each class keeps its singleton in a static field named instance; nulling that field by
        // reflection drops the object tied to the earlier test's context. A class without such a
        // field makes getDeclaredField throw NoSuchFieldException.
        for (Class<?> c : new Class<?>[] {UserPrefs.class, AppPrefs.class, LocationPrefs.class, LocationHelper.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // App's static profile, publish flag and lists would otherwise carry the last test's user
        // and results into this one.
        App.userProfile = new UserProfile();
        App.justPublished = false;
        App.landscapes.clear();
        App.recentItems.clear();
    }

    /** Makes the user on the server and stores it as logged in, past the first-run guide; returns its id. */
    public static String logIn(String phone, String nickName) {
        String id = ApiServer.createUser(phone, "secret", nickName);
        Context c = RuntimeEnvironment.getApplication();
        UserPrefs prefs = UserPrefs.getInstance(c);
        // The user id and the X user id are both set to the same server id.
        prefs.setUserId(id);
        prefs.setXUserId(id);
        prefs.setNickName(nickName);
        // Saving the version code marks the guide as seen; StartTest shows that without it the
        // splash opens the guide.
        AppPrefs.getInstance(c).saveVersionCode();
        return id;
    }

    /** Another person's call to the server, e.g. post("/wowtour/friend/add", "userId", bob, "friendId", me). */
    public static void post(String path, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Pairs run key then value, so keyValues needs an even length or keyValues[i + 1] runs
        // past the end. Values are URL-encoded and keys go in as they are: "a", "x y" gives a=x+y.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.BASE + path).openConnection();
        // setDoOutput makes HttpURLConnection send the form as a POST body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the reply completes the request: an HTTP error status makes getInputStream
        // throw, and a reply whose status field is not 0 throws with the path and the reply.
        JSONObject reply = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        if (reply.getInt("status") != 0) throw new IllegalStateException(path + ": " + reply);
    }

    /** userId leaves a 5 s voice with the tag on the landscape, through the app's own request; returns its voiceId. */
    public static String addVoice(String userId, String landscapeId, String tag) throws Exception {
        File file = File.createTempFile("voice", ".amr");
        // The uploaded file holds only an AMR header; the five seconds come from setDuration, not
        // from the file.
        Files.write(file.toPath(), "#!AMR\n".getBytes());
        AddVoiceRequest request = new AddVoiceRequest(RuntimeEnvironment.getApplication());
        request.setUserId(userId);
        request.setLandscapeId(landscapeId);
        request.setVoicePath(file.getPath());
        request.setDuration(5);
        request.setTag(tag);
        String[] body = new String[1];
        // The callback runs later, so the one-element array carries the reply body out while
        // waitFor polls; the body must be JSON with a voiceId.
        request.request(r -> body[0] = r.getBody());
        waitFor(() -> body[0] != null);
        return new JSONObject(body[0]).getString("voiceId");
    }

    /**
     * Holds a voice tag button for a second (the app counts whole seconds on a timer) while the test plays the
     * microphone: Robolectric's MediaRecorder writes nothing to its output file.
     */
    public static void record(View button) throws Exception {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Waits until the recording dialog's timer reads one second, so the app counts a voice
        // with a duration of 1.
        waitFor(() -> "00:01".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.time)).getText().toString()));
        // The recorder is a static field of VoiceController, hence get(null); its shadow knows the
        // path the app asked it to record to.
        Field recorder = VoiceController.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        String path = shadowOf((MediaRecorder) recorder.get(null)).getOutputPath();
        // The bytes are written there while the button is still down, before the release ends the
        // recording.
        Files.write(new File(path).toPath(), "#!AMR\n voice".getBytes(StandardCharsets.US_ASCII));
        // The UP event keeps the DOWN time and takes the current uptime, about a second later.
        button.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
