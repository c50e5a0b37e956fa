package com.seltevia.wowtour;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.seltevia.stubserver.ApiServer;
import com.seltevia.wowtour.activity.Session;
import com.seltevia.wowtour.request.AddVoiceRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The social jobs' share: a fresh app, other people's actions sent to the server, a finger's pull. */
public abstract class SocialJobTest extends JobTest {

    @Before
    public void freshApp() throws Exception {
        Session.reset();
    }

    protected static String login(String phone, String nickName) {
        return Session.logIn(phone, nickName);
    }

    /** Another person's call to the server, e.g. call("/wowtour/friend/add", "userId", bob, "friendId", me). */
    protected static void call(String path, String... keyValues) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.BASE + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            JSONObject reply = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            if (reply.getInt("status") != 0) throw new IllegalStateException(path + ": " + reply);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** userId leaves a 5 s voice with the tag on the landscape; returns its voiceId. */
    protected static String addVoice(String userId, String landscapeId, String tag) throws Exception {
        File file = File.createTempFile("voice", ".amr");
        Files.write(file.toPath(), "#!AMR\n".getBytes());
        AddVoiceRequest request = new AddVoiceRequest(RuntimeEnvironment.getApplication());
        request.setUserId(userId);
        request.setLandscapeId(landscapeId);
        request.setVoicePath(file.getPath());
        request.setDuration(5);
        request.setTag(tag);
        String[] body = new String[1];
        request.request(r -> body[0] = r.getBody());
        waitFor(() -> body[0] != null);
        return new JSONObject(body[0]).getString("voiceId");
    }

    /** Waits until the list holds n rows and has laid them out; returns the position of the first. */
    protected static int rows(ListView list, int n) {
        int first = list.getHeaderViewsCount();
        waitFor(() -> list.getAdapter().getCount() == first + n + list.getFooterViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return first;
    }

    /** A finger drags the list down from its top and lets go. */
    protected static void pullDown(View list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 620; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 620, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
