/*
 * Keeps link navigation inside ProtocolActivity's own web view.
 */
package com.seltevia.wowtour.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProtocolWebViewClient extends WebViewClient {

    final ProtocolActivity activity;

    ProtocolWebViewClient(ProtocolActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The URL is loaded into the activity's webView, and returning true tells WebView the
        // navigation was handled here.
        activity.webView.loadUrl(url);
        return true;
    }

}
