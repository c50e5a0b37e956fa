package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * After a confirmed accept, drops the row from the friend list.
 */
class AcceptFriendCallback implements ResponseCallback {
    final AcceptFriendListener listener;
    private final int position;

    AcceptFriendCallback(AcceptFriendListener acceptFriendListener, int position) {
        super();
        this.listener = acceptFriendListener;
        this.position = position;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.getStatus() == 0) {
            // Removes by the index captured at click time, not by matching the item.
            listener.adapter.fragment.friendList.remove(this.position);
            // Notifying the fragment's adapter makes the removed row disappear.
            listener.adapter.fragment.adapter.notifyDataSetChanged();
        }
    }
}
