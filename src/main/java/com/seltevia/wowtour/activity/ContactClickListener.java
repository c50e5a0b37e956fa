/*
 * Click handler for a message row's avatar: opens ContactActivity from the adapter's activity,
 * passing the message's title and content.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

import com.seltevia.wowtour.model.Post;

class ContactClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;

    private final Post message;

    ContactClickListener(MessageListAdapter adapter, Post message) {
        this.adapter = adapter;
        this.message = message;
    }


    @Override
    public void onClick(View v) {
        ContactActivity.start(adapter.activity, message.getTitle(), message.getContent());
    }
}
