/*
 * Adds to JobTest a session reset before each test, a login helper, a wait until a list holds its
 * rows, and a drag that pulls a list down from its top.
 */
package com.seltevia.wowtour;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.seltevia.wowtour.activity.Session;

import org.junit.Before;

import java.time.Duration;

/** The social jobs' share: a fresh app, a list's rows, a finger's pull. */
public abstract class SocialJobTest extends JobTest {

    @Before
    public void freshApp() throws Exception {
        Session.reset();
    }

    protected static String login(String phone, String nickName) {
        return Session.logIn(phone, nickName);
    }

    /** Waits until the list holds n rows and has laid them out; returns the position of the first. */
    protected static int rows(ListView list, int n) {
        // Header views come before the rows in the adapter. With one header and n = 2, the wait
        // ends when the adapter counts 1 + 2 + footers, and 1 is returned as the first row's
        // position.
        int first = list.getHeaderViewsCount();
        waitFor(() -> list.getAdapter().getCount() == first + n + list.getFooterViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return first;
    }

    /** A finger drags the list down from its top and lets go. */
    protected static void pullDown(View list) {
        // The first idle lets the list lay out. The drag runs from y 20 to 620 in 20 px steps, all
        // with the same time, and the last one-second idle lets the refresh get going.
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
