/*
 * Opens WebActivity fully set up and checks the page its WebView loads first. It then hands an
 * in-page link to the view's WebViewClient and checks that the link is loaded in the same WebView.
 */
package com.seltevia.wowtour.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.seltevia.wowtour.JobTest;
import com.seltevia.wowtour.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebActivityTest extends JobTest {

    @Test
    public void loadsHelpPageAndKeepsLinksInside() {
        WebActivity screen = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView web = screen.findViewById(R.id.web_view);
        assertEquals("http://www.app-help.example/AndroidHelp", shadowOf(web).getLastLoadedUrl());
        String link = "http://www.app-help.example/AndroidHelp#voice";
        // A true return means the client handles the link itself, so the link stays inside this
        // WebView and no other app is asked to open it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }
}
