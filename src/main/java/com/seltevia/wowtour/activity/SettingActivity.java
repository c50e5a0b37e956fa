/*
 * All settings rows share one onClick. Two rows open other screens directly, and three go through
 * confirm, which runs the given listener only on the positive button. refreshCacheSize measures
 * the cache through CacheUtil and formats the byte count. It runs once in onCreate so the row
 * shows a size on entry.
 */
package com.seltevia.wowtour.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.util.CacheUtil;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.umeng.analytics.MobclickAgent;

/**
 * Settings: account settings, phone binding, cache clearing, feedback and logout. Binding,
 * clearing and logout ask for confirmation first.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private TextView cacheSizeView;

	/**
	 * Also ends the loading that SettingClearCacheListener shows.
	 */
	void refreshCacheSize() {
		// Called from onCreate as well, when no loading is shown.
		hideLoading();
		// Formatter.formatFileSize turns the byte count from CacheUtil into a short size string
		// with a unit.
		cacheSizeView.setText(Formatter.formatFileSize(this, CacheUtil.getCacheSize(this)));
	}

	private void confirm(String message, DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		// The negative button has a null listener, so cancelling just dismisses the dialog and
		// nothing runs.
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("确定", listener);
		builder.create().show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_account_setting:
			startActivity(new Intent(this, AccountSettingActivity.class));
			break;
		case R.id.rl_bind_phone:
			confirm("是否绑定手机号？", new SettingBindPhoneListener(this));
			break;
		case R.id.rl_clear_cache:
			confirm("确定清除缓存？", new SettingClearCacheListener(this));
			break;
		case R.id.rl_feedback:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;
		case R.id.btn_logout:
			confirm("确定退出登录？", new SettingLogoutListener(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		titleBar.setRightVisibility(View.GONE);
		titleBar.setOnLeftClickListener(new SettingCloseListener(this));
		cacheSizeView = (TextView) findViewById(R.id.tv_cache_size);
		findViewById(R.id.rl_account_setting).setOnClickListener(this);
		findViewById(R.id.rl_bind_phone).setOnClickListener(this);
		findViewById(R.id.rl_clear_cache).setOnClickListener(this);
		findViewById(R.id.rl_feedback).setOnClickListener(this);
		findViewById(R.id.btn_logout).setOnClickListener(this);
		// Shows the size on entry. After that it changes only when refreshCacheSize runs again.
		refreshCacheSize();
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
