/*
 * Reads the keyword extra, builds a FriendsFragment in "search" mode with it and commits the
 * fragment into the content container.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.detail.FriendsFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * Friend search results for the extra "keyword", shown by FriendsFragment in "search" mode.
 */
public class SearchFriendsResultActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);

		FriendsFragment fragment = new FriendsFragment("search");
		// The keyword must be set before the fragment first resumes.
		fragment.setSearchKeyword(getIntent().getStringExtra("keyword"));
		// The keyword passes through as given, null included, and the fragment is added on every
		// create.
		getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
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
