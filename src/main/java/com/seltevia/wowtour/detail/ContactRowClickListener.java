/*
 * Opens ContactActivity when a row of the accept list is tapped, passing the content and createdAt
 * of the Comment at its position. The list is read at click time, and the body matches
 * ContactOpenListener.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.ContactActivity;
import com.seltevia.wowtour.model.Comment;

class ContactRowClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    private final int position;

    ContactRowClickListener(FriendListAdapter friendListAdapter, int position) {
        super();
        this.adapter = friendListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ContactActivity.start(adapter.fragment.getActivity(), ((Comment) adapter.fragment.friendList.get(this.position)).getContent(), ((Comment) adapter.fragment.friendList.get(this.position)).getCreatedAt());
    }
}
