/*
 * Gives account-screen tests small readers for what a screen shows and a way to accept its latest
 * confirmation dialog. Most of them read Robolectric's shadow state rather than the app's own
 * fields.
 */
package com.seltevia.wowtour.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the account screens show: the next screen started, the toast bar's text, a confirmation accepted, the page a
 * WebView loads.
 */
abstract class Screens extends JobTest {

    static Intent next() {
        Intent[] next = new Intent[1];
        // The started activity may be posted later, so this polls until one appears; the
        // one-element array lets the lambda hand the intent back.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static String told(Activity a) {
        return ((TextView) a.findViewById(R.id.toast_info)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Robolectric's WebView fetches nothing: the test fetches what it was told to load. */
    static String page(WebView web) throws IOException {
        // Opens the last loaded URL with the JVM's own URL stream and decodes the whole reply as
        // UTF-8.
        return new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void confirm() {
        // Only the most recently shown AlertDialog is answered.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
