/*
 * Screen listing the user's favourite landscapes: it puts a FeedListFragment in "favorite" mode
 * into the generic fragment container and reports pause and resume to MobclickAgent.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.detail.FeedListFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * My favourite landscapes, shown by FeedListFragment in "favorite" mode.
 */
public class FavoriteListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);

		// Same container and fragment as DiscribeListActivity; only the mode string differs.
		getSupportFragmentManager().beginTransaction().add(R.id.content, new FeedListFragment("favorite")).commit();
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
