/*
 * Loads a fixed agreement page into a WebView and attaches a ProtocolWebViewClient. The title bar
 * keeps only its back control, which ProtocolCloseListener handles.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.umeng.analytics.MobclickAgent;

/**
 * Shows the user agreement in a WebView.
 */
public class ProtocolActivity extends BaseActivity {

    /**
     * Package-private so ProtocolWebViewClient and ProtocolCloseListener in this package can reach
     * it.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol);
        webView = (WebView) findViewById(R.id.web_view);
        webView.loadUrl("http://www.app-help.example/AndroidProtocol");
        webView.setWebViewClient(new ProtocolWebViewClient(this));
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        // Only the left control stays, since this screen has no right-side action.
        titleBar.setRightVisibility(View.GONE);
        titleBar.setTitle("用户协议");
        titleBar.setOnLeftClickListener(new ProtocolCloseListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
