/*
 * Checks the about screen: its version line, an update check that shows a dialog and ends in a
 * no-update toast, and the score row, whose next screen is built and must load its help page.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.seltevia.wowtour.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutActivityTest extends Screens {

    private static AboutActivity about() {
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void showsVersionAndFindsNoUpdate() {
        AboutActivity a = about();
        assertEquals("版本 1.0.0", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        a.findViewById(R.id.rl_update).performClick();
        // The dialog is up while the check runs, and it is gone once the toast has arrived.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scorePageLoads() throws Exception {
        about().findViewById(R.id.rl_score).performClick();
        // The score screen is built by hand from the intent next() returns, because in this runner
        // a click only records the started intent.
        ScoreActivity s = Robolectric.buildActivity(ScoreActivity.class, next()).setup().get();
        assertEquals("http://www.app-help.example/AndroidScore", shadowOf(s.webView).getLastLoadedUrl());
        assertTrue(page(s.webView).contains("给“我在”评分"));
    }
}
