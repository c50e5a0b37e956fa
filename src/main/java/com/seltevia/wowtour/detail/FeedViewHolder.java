/*
 * Caches one row's child views so they are looked up once per inflated row; FeedAdapter fills the
 * fields right after inflation and stores the holder as that row's tag.
 */
package com.seltevia.wowtour.detail;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltevia.wowtour.widget.CircleImageView;
import com.seltevia.wowtour.widget.VoiceLableView;

class FeedViewHolder {
	
	final FeedsFragment fragment;

	FeedViewHolder(FeedsFragment feedsFragment) {
		this.fragment = feedsFragment;
	}

	CircleImageView ownerHeader;

	ImageView picture;

	TextView nickName;

	TextView atText;

	TextView roomNum;

	TextView createTime;

	TextView description;

	TextView browseCount;

	TextView praiseCount;

	TextView commentCount;

	ImageButton likeButton;

	ImageButton commentButton;

	public VoiceLableView voiceLabel;

	TextView location;
}
