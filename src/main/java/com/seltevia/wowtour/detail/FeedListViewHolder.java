/*
 * Row cache filled by FeedListAdapter when a row is first inflated and kept as the row's tag;
 * getView and FeedListLikeClickListener read these fields instead of searching the view tree.
 */
package com.seltevia.wowtour.detail;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltevia.wowtour.widget.CircleImageView;
import com.seltevia.wowtour.widget.VoiceLableView;

/**
 * Views looked up once per inflated row. There is no location field, because the adapter hides
 * that view at inflation.
 */
class FeedListViewHolder {
	/**
	 * Given by the adapter; no field below is derived from it.
	 */
	final FeedListFragment fragment;

	FeedListViewHolder(FeedListFragment fragment) {
		this.fragment = fragment;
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
}
