/*
 * Hosts a FeedsFragment in "person" mode inside the shared fragment_container layout. start packs
 * the person id and name into the intent, and onCreate reads them back to build the fragment.
 */
package com.seltevia.wowtour.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.detail.FeedsFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * One person's activity feed, shown by FeedsFragment.
 */
public class PersonStateFeedsActivity extends BaseActivity {

	/**
	 * personName may be null when the person's detail has not arrived yet.
	 */
	public static void start(Context context, String personId, String personName) {
		Intent intent = new Intent(context, PersonStateFeedsActivity.class);
		intent.putExtra("personId", personId);
		intent.putExtra("personName", personName);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);

		// The extras pass straight through, so a null personName given to start reaches the
		// fragment unchanged.
		FeedsFragment fragment = new FeedsFragment("person", getIntent().getStringExtra("personId"),
				getIntent().getStringExtra("personName"));
		getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The Umeng pause and resume calls are paired across onPause and onResume, so each visit
		// to this screen is timed as one session.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
