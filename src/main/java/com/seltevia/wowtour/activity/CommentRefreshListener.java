/*
 * Pull-to-refresh handler that loads comments for the activity's current pageIndex.
 */
package com.seltevia.wowtour.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final CommentActivity activity;

	CommentRefreshListener(CommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		activity.loadComments(activity.pageIndex);
	}
	
}
