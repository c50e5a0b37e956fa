/*
 * Handles a tap on a row's accept button. It reads the friend id from that row's Comment (its
 * content) and the stored user id, then sends a FriendConfirmRequest whose reply goes to
 * AcceptFriendCallback.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.request.FriendConfirmRequest;
import com.seltevia.wowtour.model.Comment;
import com.seltevia.wowtour.util.UserPrefs;

class AcceptFriendListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    private final int position;

    AcceptFriendListener(FriendListAdapter friendListAdapter, int position) {
        super();
        this.adapter = friendListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FriendConfirmRequest request = new FriendConfirmRequest(adapter.fragment.getActivity());
        // The position is fixed when the row is bound, but the list is read at click time, so the
        // list must still hold a Comment at that index.
        request.setFriendId(((Comment) adapter.fragment.friendList.get(this.position)).getContent());
        request.setUserId(UserPrefs.getInstance(adapter.fragment.getActivity()).getUserId());
        // The row's item is handed on so that success removes that item, not whatever then sits
        // at this position.
        request.request(new AcceptFriendCallback(this, adapter.fragment.friendList.get(this.position)));
    }
}
