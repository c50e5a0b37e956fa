/*
 * Checks which screen the splash opens, based on stored state. No saved version code leads to the
 * guide, a saved version code without a user leads to login, and a stored user leads to the main
 * screen with the profile already loaded. Each test resets the app so that only its own setup
 * counts.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends JobTest {

    @Before
    public void fresh() throws Exception {
        Session.reset();
    }

    /** Builds the splash and waits out its two-second timer; returns the screen it opens. */
    private static String next() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Polls until the timer has started the next screen; the array hands the intent out of the
        // lambda.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertTrue(start.isFinishing());
        return next[0].getComponent().getClassName();
    }

    @Test
    public void firstRunOpensGuide() {
        assertEquals(GuidActivity.class.getName(), next());
    }

    @Test
    public void noUserOpensLogin() {
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).saveVersionCode();
        assertEquals(PhoneLoginActivity.class.getName(), next());
    }

    @Test
    public void storedUserOpensMainWithDetailLoaded() {
        Session.logIn("13800000001", "小明");
        assertEquals(MainActivity.class.getName(), next());
        assertEquals("小明", App.userProfile.getNickName());
    }
}
