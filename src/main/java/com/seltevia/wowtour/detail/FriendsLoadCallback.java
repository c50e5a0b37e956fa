/*
 * Handles the friend-list reply for FriendsFragment. It always stops the pull indicator, and on
 * status 0 it swaps the whole friend list for the response's friends. Unlike the paged list
 * callbacks, it keeps no page count and does not check isAdded.
 */
package com.seltevia.wowtour.detail;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.FriendListResponse;

/**
 * On success, replaces FriendsFragment's friend list with the friends in the response.
 */
class FriendsLoadCallback implements ResponseCallback {
    final FriendsFragment fragment;

    FriendsLoadCallback(FriendsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponse resp) {
        // The cast assumes the request answered with a FriendListResponse.
        this.onFriendsLoaded((FriendListResponse) resp);
    }

    public void onFriendsLoaded(FriendListResponse resp) {
        // The refresh indicator stops before the status check, so it ends on failure too.
        fragment.pullListView.onRefreshComplete();
        if (resp.getStatus() == 0) {
            // Clearing and then adding replaces the whole list rather than appending a page.
            fragment.friendList.clear();
            fragment.friendList.addAll(resp.getFriends());
            // Notifying after the list is rebuilt makes the adapter redraw its rows from the new
            // contents in one pass.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
