/*
 * ReasonAdapter and ReasonItemClickListener drive the reason list, keyed by position into reasons
 * and selectedReasons. ReportCloseListener and ReportSubmitListener handle the title bar. There is
 * one package-private report method per target kind, and each sends the stored id, the reporter's
 * user id and a reason string on its own request type with its own reply callback.
 * PersonReportCallback, for one, finishes the screen on success.
 */
package com.seltevia.wowtour.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.request.LandscapeUpdateRequest;
import com.seltevia.wowtour.request.PersonReportRequest;
import com.seltevia.wowtour.request.ReportVoiceRequest;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.umeng.analytics.MobclickAgent;

/**
 * Reports the landscape, person or voice named by the extras "action" and "id" with the reasons
 * ticked. Send shows only while a reason is ticked.
 */
public class ReportActivity extends BaseActivity {

	CommonTitleBar titleBar;
	private ListView reasonList;
	String action;
	private String id;
	/**
	 * Display order of the reasons. selectedReasons uses the same indexes, so adding or reordering
	 * entries here shifts both together.
	 */
	String[] reasons = { "色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "违法信息", "侵犯隐私", "其他" };
	/**
	 * Sized from reasons, so the two arrays always have the same length, and every entry starts
	 * false.
	 */
	boolean[] selectedReasons = new boolean[reasons.length];

	/**
	 * Reports the landscape.
	 */
	void reportLandscape(String reason) {
		LandscapeUpdateRequest request = new LandscapeUpdateRequest(this);
		request.setUserId(UserPrefs.getInstance(this).getUserId());
		// id holds the "id" extra read in onCreate. Here it names a landscape.
		request.setLandscapeId(id);
		request.setReason(reason);
		request.request(new LandscapeReportCallback(this));
	}

	/**
	 * Reports the person.
	 */
	void reportPerson(String reason) {
		PersonReportRequest request = new PersonReportRequest(this);
		request.setUserId(UserPrefs.getInstance(this).getUserId());
		request.setReportUserId(id);
		request.setReason(reason);
		request.request(new PersonReportCallback(this));
	}

	/**
	 * Reports the voice.
	 */
	void reportVoice(String reason) {
		ReportVoiceRequest request = new ReportVoiceRequest(this);
		request.setUserId(UserPrefs.getInstance(this).getUserId());
		request.setVoiceId(id);
		request.setReason(reason);
		request.request(new VoiceReportCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report);

		action = getIntent().getStringExtra("action");
		id = getIntent().getStringExtra("id");

		titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		titleBar.setOnLeftClickListener(new ReportCloseListener(this));
		titleBar.setOnRightClickListener(new ReportSubmitListener(this));
		titleBar.setRightText("发送");
		// Starts hidden because every entry of selectedReasons starts false.
		titleBar.setRightVisibility(View.GONE);

		reasonList = (ListView) findViewById(R.id.reason_list);
		reasonList.setAdapter(new ReasonAdapter(this));
		reasonList.setOnItemClickListener(new ReasonItemClickListener(this));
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
