/*
 * Drives the app in a loop. show builds an activity from an intent and prints its visible texts,
 * start keeps idling the main looper and shows each newly started activity until none arrives for
 * QUIET_MILLIS, and save renders the last activity's decor view into a PNG. ApiServer.start runs
 * before any activity is built, and stop runs after the picture is saved.
 */
package com.seltevia.wowtour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltevia.stubserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): Robolectric plays the host. It brings up the API server replacement, starts the
 * manifest's launcher activity, lets the app move on by itself, starts each activity the app starts, prints each
 * screen it reaches and saves a picture of the last one as target/last-screen.png. No assertions, no scripted user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Six seconds with no new activity ends the run, and each new screen restarts that wait.
     */
    private static final long QUIET_MILLIS = 6000;

    @Test
    public void start() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(launch);
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
            // idle runs every task queued on the main looper, so posted callbacks are delivered
            // before the check for a started activity.
            shadowOf(Looper.getMainLooper()).idle();
            // Each started intent is handed out once, so every start produces exactly one shown
            // screen.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                screen = show(next);
                quietSince = System.currentTimeMillis();
            }
            // The short pause gives background threads, such as calls to the stub server, time to
            // progress between idles.
            Thread.sleep(50);
        }
        File picture = new File("target/last-screen.png");
        save(screen, picture);
        System.out.println("Picture of the last screen: " + picture.getAbsolutePath());
        ApiServer.stop();
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must name its component; the
        // launch intent does.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so its views are
        // laid out before the texts are read.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + type.getSimpleName() + " " + texts);
        return activity;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Returning here also skips the whole subtree of a view that is not visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, and texts are gathered in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps each side at least 1 because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
