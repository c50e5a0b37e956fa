/*
 * Holds a friend row's avatar, nickname and message views, kept as the row's tag so recycled rows
 * skip findViewById.
 */
package com.seltevia.wowtour.detail;

import android.widget.TextView;

import com.seltevia.wowtour.widget.CircleImageView;

class FriendViewHolder {
    CircleImageView avatar;
    TextView nickName;
    TextView message;
    final FriendsFragment fragment;

    FriendViewHolder(FriendsFragment friendsFragment) {
        super();
        this.fragment = friendsFragment;
    }
}
