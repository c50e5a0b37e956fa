/*
 * Response handler for the message list: on status 0 it replaces MessageActivity.messages with the
 * returned messages and redraws the adapter; other statuses leave the list unchanged.
 */
package com.seltevia.wowtour.activity;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.MessageListResponse;

class MessageListCallback implements ResponseCallback {
    final MessageActivity activity;

    MessageListCallback(MessageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(ApiResponse response) {
        handleMessages((MessageListResponse) response);
    }

    public void handleMessages(MessageListResponse response) {
        if (response.getStatus() == 0) {
            // Clear followed by addAll keeps the same list object that the adapter reads.
            activity.messages.clear();
            activity.messages.addAll(response.getMessages());
            activity.messageAdapter.notifyDataSetChanged();
        }
    }
}
