/*
 * Thin host for FriendsFragment. launch puts the landscape id in the intent, and onCreate builds
 * the fragment in "praise" mode, hands it the id and adds it to the content container.
 */
package com.seltevia.wowtour.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.detail.FriendsFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * People who liked a landscape, shown by FriendsFragment in "praise" mode.
 */
public class PraiseFriendsActivity extends BaseActivity {

	public static void launch(Context context, String landscapeId) {
		Intent intent = new Intent(context, PraiseFriendsActivity.class);
		// launch is the only place in this file that sets this extra. Starting the activity any
		// other way leaves the id null.
		intent.putExtra("landscapeId", landscapeId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container);

		FriendsFragment fragment = new FriendsFragment("praise");
		// FriendsFragment takes the landscape id through setLandscapeId.
		fragment.setLandscapeId(getIntent().getStringExtra("landscapeId"));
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
