/*
 * Opens the search results screen, passing the nickname field's current text as the "keyword"
 * extra.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;
import android.view.View;

class SearchFriendsSearchClickListener implements View.OnClickListener {

	final SearchFriendsActivity activity;

	SearchFriendsSearchClickListener(SearchFriendsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, SearchFriendsResultActivity.class);
		// The text is passed untrimmed, and an empty string is sent as is.
		intent.putExtra("keyword", activity.nickNameEdit.getText().toString());
		activity.startActivity(intent);
	}

}
