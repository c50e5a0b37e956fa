/*
 * Binds FriendsFragment.friendList, whose items are cast to Comment, to friend_item rows. getView
 * picks the row setup by the fragment's listType: "friends", "search" and "praise" show an arrow
 * and open the contact on tap. "accept" shows an accept button wired to AcceptFriendListener and
 * also opens the contact on tap. Every row shows the Comment's id as the nickname and loads its
 * createdAt value as the avatar image, using App.imageOptions.
 */
package com.seltevia.wowtour.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.activity.App;
import com.seltevia.wowtour.model.Comment;
import com.seltevia.wowtour.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class FriendListAdapter extends BaseAdapter {
    final FriendsFragment fragment;

    FriendListAdapter(FriendsFragment friendsFragment) {
        super();
        fragment = friendsFragment;
    }

    @Override
    public int getCount() {
        return fragment.friendList.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.friendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.friend_item, null);
            // A holder is made only for a newly inflated view; a recycled view reuses the one in
            // its tag.
            FriendViewHolder holder = new FriendViewHolder(fragment);
        holder.avatar = (CircleImageView) view.findViewById(R.id.header);
        holder.nickName = (TextView) view.findViewById(R.id.nick_name);
            holder.message = (TextView) view.findViewById(R.id.message);
            view.setTag(holder);
        }
        // Visibility and listeners are set on every bind, not only on inflation, because a
        // recycled view would otherwise keep an earlier row's position. Any other listType leaves
        // a recycled view's visibility and listeners as they were.
        if (fragment.listType.equals("friends") || fragment.listType.equals("search") || fragment.listType.equals("praise")) {
            view.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
            view.findViewById(R.id.accept).setVisibility(View.GONE);
            view.findViewById(R.id.message).setVisibility(View.GONE);
            view.findViewById(R.id.rl_friend).setOnClickListener(new ContactOpenListener(this, position));
        } else if (fragment.listType.equals("accept")) {
            view.findViewById(R.id.arrow).setVisibility(View.GONE);
            view.findViewById(R.id.accept).setVisibility(View.VISIBLE);
            view.findViewById(R.id.message).setVisibility(View.GONE);
            view.findViewById(R.id.rl_friend).setOnClickListener(new ContactRowClickListener(this, position));
            view.findViewById(R.id.accept).setOnClickListener(new AcceptFriendListener(this, position));
        }

        FriendViewHolder holder = (FriendViewHolder) view.getTag();
        holder.nickName.setText(((Comment) fragment.friendList.get(position)).getId());
        ImageLoader.getInstance().displayImage(
                ((Comment) fragment.friendList.get(position)).getCreatedAt(), holder.avatar,
                App.imageOptions);

        return view;
    }
}
