/*
 * Keeps links inside WebActivity's WebView loading in that same WebView.
 */
package com.seltevia.wowtour.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebActivityWebViewClient extends WebViewClient {

	final WebActivity activity;

	WebActivityWebViewClient(WebActivity activity) {
		this.activity = activity;
	}
	
    @Override  
    public boolean shouldOverrideUrlLoading(WebView view, String url) {  
        activity.webView.loadUrl(url);  
        return true;  
    } 

}
