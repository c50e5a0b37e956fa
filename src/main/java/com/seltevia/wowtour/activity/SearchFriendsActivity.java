/*
 * The title bar's right text and the search button each get their own listener holding this
 * activity. nickNameEdit is package-private so those listeners can read the typed nickname.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.umeng.analytics.MobclickAgent;

/**
 * Nickname entry for adding friends. Both search controls open the results on top, so Back returns
 * here.
 */
public class SearchFriendsActivity extends BaseActivity {

	/**
	 * titleBar and searchButton serve only onCreate's wiring, and no other method here reads them.
	 */
	private CommonTitleBar titleBar;
	EditText nickNameEdit;
	private Button searchButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_friends);

		titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		titleBar.setOnLeftClickListener(new SearchFriendsCloseListener(this));
		titleBar.setRightText("搜索");
		titleBar.setOnRightClickListener(new SearchFriendsSearchClickListener(this));

		nickNameEdit = (EditText) findViewById(R.id.search_nick_name);
		searchButton = (Button) findViewById(R.id.search);
		searchButton.setOnClickListener(new SearchFriendsSearchTapListener(this));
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
