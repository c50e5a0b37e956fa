/*
 * ListView adapter that renders MessageActivity.messages, reading that list on every call, so
 * changing it and calling notifyDataSetChanged (as MessageListCallback does) refreshes the rows.
 * getView inflates a row only when none is recycled and caches its child views in a
 * MessageViewHolder stored as the row's tag. On every call it then rebinds the avatar, texts, time
 * and fresh click listeners for the Post at that position.
 */
package com.seltevia.wowtour.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.Post;
import com.seltevia.wowtour.util.FormatUtils;
import com.seltevia.wowtour.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class MessageListAdapter extends BaseAdapter {
    final MessageActivity activity;

    MessageListAdapter(MessageActivity activity) {
        this.activity = activity;
    }


    @Override
    public int getCount() {
        return activity.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only matches its item while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows skip inflation and view lookups; only new rows build a holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.message_item, null);
            final MessageViewHolder holder = new MessageViewHolder(activity);
            holder.nickNameView = (TextView) convertView.findViewById(R.id.nick_name);
            holder.actionView = (TextView) convertView.findViewById(R.id.action);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.description);
            holder.timeView = (TextView) convertView.findViewById(R.id.create_time);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.header);
            holder.containerView = (LinearLayout) convertView.findViewById(R.id.ll_message);
            convertView.setTag(holder);
        }

        // Works on both paths because every inflated row had its holder set as its tag above.
        final MessageViewHolder holder = (MessageViewHolder) convertView.getTag();
        final Post message = (Post) activity.messages.get(position);
        // The avatar image is loaded from the message's content value with the app-wide display
        // options.
        ImageLoader.getInstance().displayImage(message.getContent(), holder.avatarView, App.imageOptions);
        // Listeners are replaced on each bind so a recycled row acts on the message it shows now,
        // not the one it showed first.
        holder.avatarView.setOnClickListener(new ContactClickListener(this, message));
        holder.containerView.setOnClickListener(new MessageItemClickListener(this, message));
        holder.nickNameView.setText(message.getCover());
        // Default action text, kept when getLikes returns a value outside 0 to 4.
        holder.actionView.setText("赞了我在");
        holder.nameView.setText(message.getSummary());
        // The likes value picks the words placed around the name: for example 1 sets the action to
        // 在我的 and the description to 留了声, and 3 empties the description.
        switch (message.getLikes()) {
            case 0:
                holder.actionView.setText("赞了我在");
                holder.descriptionView.setText("的景");
                break;
            case 1:
                holder.actionView.setText("在我的");
                holder.descriptionView.setText("留了声");
                break;
            case 2:
                holder.actionView.setText("赞了我在");
                holder.descriptionView.setText("的留声");
                break;
            case 3:
                holder.actionView.setText("评论了");
                holder.descriptionView.setText("");
                break;
            case 4:
                holder.actionView.setText("回复了您在");
                holder.descriptionView.setText("的评论");
                break;
        }

        // Shows the creation time relative to now, as formatted by FormatUtils.
        holder.timeView.setText(FormatUtils.formatTimeAgo(activity, message.getCreatedAt()));

        return convertView;
    }
}
