/*
 * Click handler for a message row: it turns the message into one Landscape in App.recentItems and
 * opens DetailActivity at index 0. When getLikes returns 3 or 4 it also opens CommentActivity for
 * the message's author.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.model.Post;

import java.util.ArrayList;

class MessageItemClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;

    private final Post message;

    MessageItemClickListener(MessageListAdapter adapter, Post message) {
        this.adapter = adapter;
        this.message = message;
    }


    @Override
    public void onClick(View v) {
        Landscape landscape = new Landscape();
        landscape.setComments(new ArrayList());
        // Fields are mapped across types: author becomes the id, cover the intro and content the
        // address.
        landscape.setId(message.getAuthor());
        landscape.setIntro(message.getCover());
        landscape.setAddress(message.getContent());
        // Clearing first makes this landscape the only item, so index 0 passed to DetailActivity
        // points at it.
        App.recentItems.clear();
        App.recentItems.add(landscape);
        DetailActivity.start(adapter.activity, 0, "temp");

        switch (message.getLikes()) {
            case 3:
            case 4:
                CommentActivity.launch(adapter.activity, message.getAuthor());
                break;
            default:
                break;
        }
    }
}
