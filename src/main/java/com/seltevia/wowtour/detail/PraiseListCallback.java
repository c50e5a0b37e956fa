/*
 * Handles the landscape-praise response: it ends the pull-to-refresh animation and, on status 0,
 * rebuilds the shared friendList from the returned persons.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapePraisePersonsResponse;
import com.seltevia.wowtour.model.Comment;
import com.seltevia.wowtour.model.Contact;

import java.util.List;

class PraiseListCallback implements ResponseCallback{
	final FriendsFragment fragment;

	PraiseListCallback(FriendsFragment friendsFragment) {
		fragment = friendsFragment;
	}

	@Override
	public void onResponse(ApiResponse apiresponse) {
		// The cast assumes the request delivers a LandscapePraisePersonsResponse; any other type
		// throws ClassCastException.
		onPraiseLoaded((LandscapePraisePersonsResponse) apiresponse);
	}

	public void onPraiseLoaded(LandscapePraisePersonsResponse praiseResponse) {
		// Runs before the status check, so the spinner stops on failure too, while a nonzero
		// status leaves the old rows in place.
		fragment.pullListView.onRefreshComplete();
		if (praiseResponse.getStatus() == 0) {
			List<Contact> praisePersons = praiseResponse.getPraisePersons();
			fragment.friendList.clear();
			// Each Contact becomes a new Comment, one per person, so in praise mode the list holds
			// Comment objects.
			for(int i = 0;i<praisePersons.size();i++){
				Comment comment = new Comment();
				comment.setCreatedAt(praisePersons.get(i).getAddress());
				comment.setId(praisePersons.get(i).getPhone());
				comment.setAuthor(praisePersons.get(i).getEmail());
				comment.setContent(praisePersons.get(i).getName());
				fragment.friendList.add(comment);
			}
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
