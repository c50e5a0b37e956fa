/*
 * Builds the feed rows for FeedListFragment from its items list. getView inflates a row once,
 * caches its views in a FeedListViewHolder stored as the tag, then on every bind fills text,
 * counts and images from one Landscape and attaches fresh listeners that capture that item, its
 * position or the holder. Those listeners reach the fragment through this adapter for context and
 * redraws, and the picture's image listener resizes the image view once the bitmap is known.
 */
package com.seltevia.wowtour.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.activity.App;
import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.util.FormatUtils;
import com.seltevia.wowtour.widget.CircleImageView;
import com.seltevia.wowtour.widget.VoiceLableView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Binds FeedListFragment.items, which must all be Landscape objects, to the feed's row layout,
 * always in its photo form.
 */
class FeedListAdapter extends BaseAdapter {

	/**
	 * Shared with every listener made here; they reach the activity and the fragment's adapter
	 * through it.
	 */
	final FeedListFragment fragment;

	FeedListAdapter(FeedListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and change when rows are inserted before them.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Views are found only on first inflation; recycled rows reuse the holder stored in the
		// tag.
		if (convertView == null) {
			// With a null parent the root's layout_ attributes are not applied, and the padding
			// set next is in raw pixels.
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.landscape_item_2, null);
			convertView.setPadding(16, 8, 8, 0);
			// Each cast below requires the layout to declare that id with that view type.
			FeedListViewHolder holder = new FeedListViewHolder(fragment);
			holder.ownerHeader = (CircleImageView) convertView
					.findViewById(R.id.owner_header);
			holder.picture = (ImageView) convertView.findViewById(R.id.pic);
			holder.nickName = (TextView) convertView
					.findViewById(R.id.nick_name);
			holder.atText = (TextView) convertView.findViewById(R.id.at);
			holder.roomNum = (TextView) convertView.findViewById(R.id.room_num);
			holder.createTime = (TextView) convertView
					.findViewById(R.id.create_time);
			holder.description = (TextView) convertView
					.findViewById(R.id.description);
			holder.voiceLabel = (VoiceLableView) convertView
					.findViewById(R.id.voice_lable);

			holder.likeButton = (ImageButton) convertView
					.findViewById(R.id.like);

			holder.commentButton = (ImageButton) convertView
					.findViewById(R.id.comment);

			holder.browseCount = (TextView) convertView
					.findViewById(R.id.browser);

			holder.praiseCount = (TextView) convertView
					.findViewById(R.id.praise);

			holder.commentCount = (TextView) convertView
					.findViewById(R.id.comment_count);

			// The location view is never used in this list, so it is hidden once at inflation and
			// kept out of the holder.
			convertView.findViewById(R.id.location).setVisibility(View.GONE);

			convertView.setTag(holder);
		}

		FeedListViewHolder holder = (FeedListViewHolder) convertView.getTag();

		// items must hold only Landscape objects or this cast throws.
		final Landscape item = (Landscape) fragment.items.get(position);

		// getAddress is loaded as the avatar URI with App.imageOptions, while the picture uses the
		// fragment's own options.
		ImageLoader.getInstance().displayImage(item.getAddress(),
				holder.ownerHeader, App.imageOptions);

		// A new listener per bind captures the current item, so a recycled row never acts on the
		// landscape it showed earlier.
		holder.ownerHeader.setOnClickListener(new FeedListContactClickListener(this, item));

		// Visibility is set on every bind so a recycled row looks the same whatever it showed
		// before.
		holder.voiceLabel.setVisibility(View.GONE);
		holder.roomNum.setVisibility(View.GONE);
		holder.atText.setVisibility(View.GONE);

		holder.picture.setVisibility(View.VISIBLE);
		holder.description.setVisibility(View.VISIBLE);
		holder.browseCount.setVisibility(View.VISIBLE);

		// getCover supplies the nickname text and getPhone the description.
		holder.nickName.setText(item.getCover());

		holder.description.setText(item.getPhone());

		holder.createTime.setText(FormatUtils.formatTimeAgo(fragment.getActivity(),
				item.getUpdateTime()));

		// The three labels read getScore, getCommentCount and getRating in that order, and the
		// like listener edits getCommentCount to move the middle one.
		holder.browseCount.setText("浏览"
				+ FormatUtils.formatCount(fragment.getActivity(), item.getScore()));

		holder.praiseCount.setText("赞"
				+ FormatUtils.formatCount(fragment.getActivity(), item.getCommentCount()));

		holder.commentCount
				.setText("评论"
						+ FormatUtils.formatCount(fragment.getActivity(), item.getRating()));

		// Set on every bind, since a recycled button may still show another row's state.
		if (item.isFavorite()) {
			holder.likeButton.setImageResource(R.drawable.like_selected);
		} else {
			holder.likeButton.setImageResource(R.drawable.like_normal);
		}

		// The holder is passed so a tap can change this row's icon without waiting for a rebind.
		holder.likeButton.setOnClickListener(new FeedListLikeClickListener(this,  item, holder));

		holder.commentButton.setOnClickListener(new FeedListCommentClickListener(this, item));

		ImageLoader loader = ImageLoader.getInstance();
		// Requires at least one entry in getComments(); its token is the picture URI.
		loader.displayImage(item.getComments().get(0).getToken(), holder.picture,
				fragment.imageOptions, new FeedListImageListener(this));

		// The position is passed instead of the item. It lines up with App.recentItems because the
		// load callbacks copy items there in order.
		holder.picture.setOnClickListener(new FeedListPhotoClickListener(this, position));
		return convertView;
	}
}
