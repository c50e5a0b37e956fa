/*
 * Starts the ApiServer once per test class, stops it after the class's last test and empties it
 * before every test. waitFor runs the main looper's queued work and then checks a condition, and
 * it repeats this until the condition holds or ten seconds pass. The idle is needed because the
 * server's replies are handled only once they are posted to the main looper.
 */
package com.seltevia.wowtour;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seltevia.stubserver.ApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * What the job tests share: the API server replacement on this machine, empty at the start of each test, and a
 * wait for its replies, which arrive on a worker thread and are posted to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop();
    }

    @Before
    public void emptyServer() {
        ApiServer.reset();
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling comes before each check so that anything the worker thread has posted is
            // handled; without it the condition could never see a reply.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // The 20 ms sleep gives the worker thread time to finish its request between
                // rounds, and an interruption becomes a test failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
