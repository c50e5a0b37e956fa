/*
 * Splash screen: it schedules a StartDelayTask to run 2000 ms after creation on a background
 * timer, ignores the back key, and, when a user id is stored, requests that user's details in
 * parallel with StartUserCallback handling the reply.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.request.UserInfoDetailRequest;
import com.seltevia.wowtour.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

public class StartActivity extends BaseActivity {
	Timer welcomeTimer;

	@Override
	public void onBackPressed() {
		//never go back
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		// A Timer runs its task on its own background thread, not on the main thread.
		welcomeTimer = new Timer("welcome");
		welcomeTimer.schedule(new StartDelayTask(this), 2000);
		if (!TextUtils.isEmpty(UserPrefs.getInstance(this).getUserId())) {
			//if logged, load user's info
			loadUserData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash destroyed or recreated before the delay ends must not move on from its old timer.
		if (welcomeTimer != null) {
			welcomeTimer.cancel();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The push SDK's lifecycle calls go alongside the analytics ones in onPause and onResume.
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
	}

	/**
	 * Reads the stored user id again instead of taking it as a parameter; onCreate only calls this
	 * after checking that the id is non-empty.
	 */
	private void loadUserData() {
		UserInfoDetailRequest request = new UserInfoDetailRequest(this);
		final UserPrefs userPrefs = UserPrefs.getInstance(this);
		request.setUserId(userPrefs.getUserId());
		request.request(new StartUserCallback(this));
	}
}
