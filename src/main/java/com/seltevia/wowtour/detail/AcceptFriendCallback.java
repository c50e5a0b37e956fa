package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * After a confirmed accept, drops the row from the friend list.
 */
class AcceptFriendCallback implements ResponseCallback {
    final AcceptFriendListener listener;
    private final Object friend;

    AcceptFriendCallback(AcceptFriendListener acceptFriendListener, Object friend) {
        super();
        this.listener = acceptFriendListener;
        this.friend = friend;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.getStatus() == 0) {
            // Removes the accepted item itself, wherever it now stands; once a reload has replaced
            // it, nothing is removed.
            listener.adapter.fragment.friendList.remove(this.friend);
            // Notifying the fragment's adapter makes the removed row disappear.
            listener.adapter.fragment.adapter.notifyDataSetChanged();
        }
    }
}
