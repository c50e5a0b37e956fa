/*
 * About screen: shows the app version and routes three rows to the help web page, the score page
 * and a manual update check. checkUpdate shows a loading indicator, turns off the update agent's
 * automatic popup and hands the result to AboutUpdateListener. onDestroy turns the popup back on,
 * so automatic checks elsewhere behave as before. Every pause and resume is reported to
 * MobclickAgent.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.util.CommonUtils;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

/**
 * Shows the version and offers the help page, the score page and a manual update check.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * AboutUpdateListener shows the update dialog itself, so the agent's own popup is off until
	 * this screen closes.
	 */
	private void checkUpdate() {
		showLoading("正在检查更新");
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new AboutUpdateListener(this));
		UmengUpdateAgent.update(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id; only the three rows get this listener, and any other id does
		// nothing.
		switch (v.getId()) {
		case R.id.rl_intro:
			startActivity(new Intent(this, WebActivity.class));
			break;
		case R.id.rl_score:
			startActivity(new Intent(this, ScoreActivity.class));
			break;
		case R.id.rl_update:
			checkUpdate();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		titleBar.setRightVisibility(View.GONE);
		titleBar.setOnLeftClickListener(new AboutBackListener(this));
		TextView versionView = (TextView) findViewById(R.id.tv_version);
		// For example, version name 1.2 is shown as "版本 1.2".
		versionView.setText("版本 " + CommonUtils.getVersionName(this));
		findViewById(R.id.rl_intro).setOnClickListener(this);
		findViewById(R.id.rl_score).setOnClickListener(this);
		findViewById(R.id.rl_update).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Restores the automatic popup on every close, even if no check ran on this screen.
		UmengUpdateAgent.setUpdateAutoPopup(true);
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
