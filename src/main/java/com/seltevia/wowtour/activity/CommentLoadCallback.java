/*
 * Applies a page of comments from the server to CommentActivity's shared list. It stops the
 * pull-to-refresh spinner, merges only unseen comments, re-sorts, and scrolls according to
 * loadMode.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.model.TourRecord;
import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.CommentListResponse;

import java.util.Collections;
import java.util.List;

class CommentLoadCallback implements ResponseCallback {

	final CommentActivity activity;
	private final int loadMode;

	CommentLoadCallback(CommentActivity activity, int loadMode) {
		this.activity = activity;
		this.loadMode = loadMode;
	}

	@Override
	public void onResponse(ApiResponse response) {
		applyComments((CommentListResponse) response);
	}

	public void applyComments(CommentListResponse response) {
		// Called before the status check, so the spinner also stops on a failed response.
		activity.listView.onRefreshComplete();
		// Any non-zero status leaves the list, pageIndex and selection untouched.
		if (response.getStatus() == 0) {
			boolean dataChanged = false;
			int oldPos = 0;
			int newPos = 0;
			// The list is locked so the merge, sort and size reads see one consistent state.
			synchronized (activity.comments) {
				oldPos = activity.comments.size();
				// pageIndex moves on only while later pages remain: with 3 total pages and
				// pageIndex 1 it becomes 2; at 2 it stays 2.
				if (response.getTotalPages() - 1 > activity.pageIndex) {
					activity.pageIndex++;
				}
				// Add only the comments that are not in the list yet
				List comments = response.getComments();
				for (int i = 0; i < comments.size(); i++) {
					boolean existed = false;
					for (int j = 0; j < activity.comments
							.size(); j++) {
						// Comments are matched by phone, so a second comment carrying the same
						// phone as an existing one is dropped; the check is a nested scan, cost
						// grows with both list sizes.
						if (((TourRecord)comments.get(i))
								.getPhone()
								.equals(((TourRecord)activity.comments
										.get(j))
										.getPhone())) {
							existed = true;
							break;
						}
					}
					if (!existed) {
						dataChanged = true;
						activity.comments.add(0, comments.get(i));
					}
				}
				if(dataChanged) {
					// The insert position at index 0 does not matter, because any change triggers
					// a full ascending sort.
					CommentComparator comparator = new CommentComparator(activity, "ASC");
					Collections.sort(activity.comments, comparator);
				}
				newPos = activity.comments.size();
			}
			if (dataChanged) {
				activity.adapter.notifyDataSetChanged();
				// Worked example: 10 comments before, 5 new gives newPos 15; loadMode 0 selects
				// position 15, any other mode selects 15 - 10 + 2 = 7.
				if(loadMode == 0) {
					activity.commentList.setSelection(newPos);
				} else {
					activity.commentList.setSelection(newPos - oldPos + 2);
				}
			}
		}
	}

}
