/*
 * Binds the fragment's feeds list to list rows, one Itinerary per row, and recycles rows through a
 * FeedViewHolder kept in each row's tag. The photo type picks the row's shape. Type 2 rows show
 * the voice label, distance and spot-based counts, and other types show the picture, description
 * and landscape-based counts. Each bind creates fresh click listeners that capture the adapter,
 * the item and sometimes the holder, and they reach the fragment through the adapter's fragment
 * field. The like listeners change the item and then call notifyDataSetChanged, which runs getView
 * again.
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
import com.seltevia.wowtour.model.Itinerary;
import com.seltevia.wowtour.util.FormatUtils;
import com.seltevia.wowtour.util.LocationHelper;
import com.seltevia.wowtour.util.LocationPrefs;
import com.seltevia.wowtour.widget.CircleImageView;
import com.seltevia.wowtour.widget.VoiceLableView;
import com.nostra13.universalimageloader.core.ImageLoader;

class FeedAdapter extends BaseAdapter {
	
	 /**
	  * Owns the feeds list that getCount, getItem and getView read, and supplies the activity used
	  * for inflating, formatting and launching screens.
	  */
	 final FeedsFragment fragment;
	
	FeedAdapter(FeedsFragment feedsFragment) {
		this.fragment = feedsFragment;
	}

	@Override
	public int getCount() {
		return fragment.feeds.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.feeds.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever entries are inserted into or removed
		// from feeds before this one.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a newly inflated row looks up its children; a recycled row reuses the holder stored
		// in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.landscape_item_2, null);
			// setPadding takes raw pixels, so this padding does not scale with screen density.
			convertView.setPadding(16, 8, 8, 0);
			FeedViewHolder holder = new FeedViewHolder(fragment);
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
			holder.browseCount = (TextView) convertView
					.findViewById(R.id.browser);

			holder.praiseCount = (TextView) convertView
					.findViewById(R.id.praise);

			holder.commentCount = (TextView) convertView
					.findViewById(R.id.comment_count);

			holder.likeButton = (ImageButton) convertView
					.findViewById(R.id.like);

			holder.commentButton = (ImageButton) convertView
					.findViewById(R.id.comment);

			holder.location = (TextView) convertView.findViewById(R.id.location);

			convertView.setTag(holder);
		}

		FeedViewHolder holder = (FeedViewHolder) convertView.getTag();

		// The cast requires every element of feeds to be an Itinerary.
		final Itinerary item = (Itinerary) fragment.feeds.get(position);

		ImageLoader.getInstance().displayImage(item.getPhoto().getAvatar(),
				holder.ownerHeader, App.imageOptions);
		
		holder.ownerHeader.setOnClickListener(new FeedContactClickListener(this, item));

		holder.nickName.setText(item.getPhoto().getNickName());
		
		// A recycled row may still have views hidden from a row of the other type, so every
		// optional view is first made visible and each branch then hides what it does not use.
		holder.picture.setVisibility(View.VISIBLE);
		holder.description.setVisibility(View.VISIBLE);
		holder.browseCount.setVisibility(View.VISIBLE);
		holder.voiceLabel.setVisibility(View.VISIBLE);
		holder.commentButton.setVisibility(View.VISIBLE);
		holder.commentCount.setVisibility(View.VISIBLE);
		holder.location.setVisibility(View.VISIBLE);

		// Type 2 entries are voice notes: hide the picture and text parts
		if (item.getPhoto().getType() == 2) {
			holder.picture.setVisibility(View.GONE);
			holder.description.setVisibility(View.GONE);
			holder.browseCount.setVisibility(View.GONE);
			holder.commentButton.setVisibility(View.GONE);
			holder.commentCount.setVisibility(View.GONE);

			// The praise text comes from the spot's visit count, which FeedLikeClickListener
			// raises or lowers by one.
			holder.praiseCount.setText("赞"
					+ FormatUtils.formatCount(fragment.getActivity(), item.getSpot()
							.getVisitCount()));
			// The same distance is computed again by FeedVoicePlayClickListener to apply its 3 km
			// limit.
			float distance = LocationHelper.distanceBetween(
					LocationPrefs.getInstance(fragment.getActivity()).getLocation(), item
							.getLandscape().getLocation());
			holder.location.setText(FormatUtils.formatDistance(fragment.getActivity(),
					distance));

			// The spot's open flag picks the like icon, and FeedLikeClickListener flips that flag.
			if (item.getSpot().isOpen()) {
				holder.likeButton.setImageResource(R.drawable.like_selected);
			} else {
				holder.likeButton.setImageResource(R.drawable.like_normal);
			}

			holder.likeButton.setOnClickListener(new FeedLikeClickListener(this, item, holder));
			
			holder.atText.setText("在");
			
			holder.roomNum.setText(item.getLandscape().getCover() + "留了声");

			holder.voiceLabel.setDuration(item.getSpot().getRating());
			
			holder.voiceLabel.setTag(item.getSpot().getOpeningHours());
			
			holder.createTime.setText(FormatUtils.formatTimeAgo(fragment.getActivity(),
					item.getSpot().getDuration()));

			holder.voiceLabel.setOnClickListener(new FeedVoicePlayClickListener(this, item, holder));
			holder.voiceLabel.setOnLongClickListener(new FeedVoiceLongClickListener(this, item));

		} else {
			
			 if (item.getPhoto().getType() == 1){
				holder.atText.setText("分享了");
			} else if (item.getPhoto().getType() == 0){
				holder.atText.setText("发现了");
			}
			 
			// These two views are hidden only in this branch; the reset above shows them again for
			// voice rows.
			holder.voiceLabel.setVisibility(View.GONE);
			
			holder.location.setVisibility(View.GONE);
			
			holder.roomNum.setText(item.getLandscape().getCover());
			
			holder.description.setText(item.getLandscape().getPhone());
			
			 holder.createTime.setText(FormatUtils.formatTimeAgo(fragment.getActivity(),
			 item.getLandscape().getUpdateTime()));
			

			holder.browseCount.setText("浏览"
					+ FormatUtils.formatCount(fragment.getActivity(), item.getLandscape()
							.getScore()));

			// The praise text here reads the landscape's comment count, which
			// FeedPraiseClickListener changes by one on each tap.
			holder.praiseCount.setText("赞"
					+ FormatUtils.formatCount(fragment.getActivity(), item.getLandscape()
							.getCommentCount()));

			holder.commentCount.setText("评论"
					+ FormatUtils.formatCount(fragment.getActivity(), item.getLandscape()
							.getRating()));

			// The landscape's favorite flag picks the icon, and FeedPraiseClickListener flips it.
			if (item.getLandscape().isFavorite()) {
				holder.likeButton.setImageResource(R.drawable.like_selected);
			} else {
				holder.likeButton.setImageResource(R.drawable.like_normal);
			}

			holder.likeButton.setOnClickListener(new FeedPraiseClickListener(this, item, holder));

			ImageLoader loader = ImageLoader.getInstance();
			// The first comment's token is loaded as the picture, and FeedImageListener resizes
			// the picture's height to the image's aspect ratio once loading completes.
			loader.displayImage(item.getLandscape().getComments().get(0).getToken(), holder.picture, fragment.imageOptions, new FeedImageListener(this));

			holder.picture.setOnClickListener(new FeedDetailClickListener(this, item));

			holder.commentButton.setOnClickListener(new FeedCommentClickListener(this, item));
		}

		// Set in both branches, so tapping the title text of any row opens the detail screen for
		// that row alone.
		holder.roomNum.setOnClickListener(new FeedItemClickListener(this, item));

		return convertView;
	}

}
