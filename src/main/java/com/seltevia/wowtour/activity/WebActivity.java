/*
 * Help screen: it loads a fixed help page into a WebView with JavaScript turned off, hands page
 * navigation to WebActivityWebViewClient, and shows a title bar with only a left button, which
 * closes through WebCloseListener.
 */
package com.seltevia.wowtour.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.umeng.analytics.MobclickAgent;

public class WebActivity extends Activity {
	WebView webView;
	private CommonTitleBar titleBar;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		webView = (WebView) findViewById(R.id.web_view);
		// With JavaScript off, the page shows only content that needs no scripts.
		webView.getSettings().setJavaScriptEnabled(false);
		webView.loadUrl("http://www.app-help.example/AndroidHelp");
		webView.setWebViewClient(new WebActivityWebViewClient(this));
		titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		titleBar.setRightVisibility(View.GONE);
		titleBar.setTitle("功能介绍");
		titleBar.setOnLeftClickListener(new WebCloseListener(this));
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
