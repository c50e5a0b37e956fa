/*
 * Item-click handler for the comment list; it writes one info log line with an empty tag and
 * ignores which item was tapped.
 */
package com.seltevia.wowtour.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
	
	final CommentActivity activity;

	CommentItemClickListener(CommentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.i("", "xxxxxxx");
	}
	
}
