/*
 * Screen that hosts a FriendsFragment in "accept" mode inside the generic fragment container, and
 * reports pause and resume to MobclickAgent.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.detail.FriendsFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * Pending friend requests, shown by FriendsFragment in "accept" mode.
 */
public class ComfirmFriendsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);

		// The fragment goes into R.id.content, so the fragment_container layout must provide that
		// view.
		getSupportFragmentManager().beginTransaction().add(R.id.content, new FriendsFragment("accept")).commit();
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
