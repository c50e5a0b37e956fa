/*
 * Comment screen for one landscape, started through launch with the landscape id as an extra.
 * onCreate builds a list that refreshes only on a pull from the top, an input field and a send
 * button, then loads page 0. loadComments and submitComment both send the stored user id and the
 * landscape id. CommentLoadCallback gets the page number back so it can tell the first page from
 * older ones, and CommentPostCallback handles the reply to a new comment. Package-private fields
 * are shared with these helper classes.
 */
package com.seltevia.wowtour.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.request.CommentAddRequest;
import com.seltevia.wowtour.request.CommentListRequest;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments of one landscape, oldest first. A pull from the top loads the next, older page.
 */
public class CommentActivity extends BaseActivity {

	private CommonTitleBar titleBar;
	/**
	 * Pull-to-refresh wrapper; commentList is its inner ListView, which holds the adapter and the
	 * item click listener.
	 */
	PullToRefreshListView listView;
	ListView commentList;
	CommentAdapter adapter;
	EditText commentInput;
	Button sendButton;
	/**
	 * Comments loaded so far, shared with the helper classes through package access.
	 */
	List comments = new ArrayList();
	/**
	 * User id of the person being replied to; null for a plain comment.
	 */
	String replyToUserId;
	/**
	 * Page counter shared with the helpers; it starts at 0, the page onCreate requests, and
	 * nothing in this class changes it.
	 */
	int pageIndex = 0;
	private String landscapeId;

	/**
	 * Static entry point: callers pass only the landscape id, which onCreate reads back under the
	 * same "landscapeId" key.
	 */
	public static void launch(Context context, String landscapeId) {
		Intent intent = new Intent(context, CommentActivity.class);
		intent.putExtra("landscapeId", landscapeId);
		context.startActivity(intent);
	}

	/**
	 * Page 0 scrolls to the newest comment at the bottom; older pages keep the reading position.
	 */
	void loadComments(int page) {
		CommentListRequest request = new CommentListRequest(this);
		request.setUserId(UserPrefs.getInstance(this).getUserId());
		request.setLandscapeId(landscapeId);
		// The same page number is handed to the callback, which uses it to decide scrolling.
		request.setPageNo(page);
		request.request(new CommentLoadCallback(this, page));
	}

	/**
	 * Send stays disabled until CommentPostCallback gets the reply.
	 */
	void submitComment(String toUserId) {
		sendButton.setEnabled(false);
		CommentAddRequest request = new CommentAddRequest(this);
		request.setUserId(UserPrefs.getInstance(this).getUserId());
		request.setLandscapeId(landscapeId);
		// The input text is read at send time, so edits made after this call do not change the
		// request.
		request.setComment(commentInput.getText().toString());
		request.setToUserId(toUserId);
		request.request(new CommentPostCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment);

		// Read before loadComments(0) at the end of onCreate, which sends it.
		landscapeId = getIntent().getStringExtra("landscapeId");

		titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
		titleBar.setRightVisibility(View.GONE);
		titleBar.setOnLeftClickListener(new CommentBackClickListener(this));

		listView = (PullToRefreshListView) findViewById(R.id.pull_list);
		// Only the top edge refreshes, matching older pages that sit above the ones already shown.
		listView.setMode(Mode.PULL_FROM_START);
		listView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
		listView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
		listView.setOnRefreshListener(new CommentRefreshListener(this));
		commentList = listView.getRefreshableView();
		adapter = new CommentAdapter(this);
		commentList.setAdapter(adapter);
		commentList.setOnItemClickListener(new CommentItemClickListener(this));

		commentInput = (EditText) findViewById(R.id.comment_input);
		commentInput.setOnKeyListener(new CommentKeyListener(this));
		sendButton = (Button) findViewById(R.id.send);
		sendButton.setOnClickListener(new CommentClickListener(this));

		// Runs last, so every view the load callback touches already exists.
		loadComments(0);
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
