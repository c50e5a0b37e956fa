/*
 * Binds the fragment's items list to list rows, each showing one Landscape as texts, a computed
 * distance, two images, a level bar and a like icon. getView reuses recycled rows through a
 * LandscapeViewHolder kept as the row's tag, then rebinds every field and builds fresh click
 * listeners that capture the row's current landscape or position. Those listeners reach the
 * fragment through this adapter's fragment field, so the fragment owns both the data and the
 * actions. Callers change fragment.items and then call notifyDataSetChanged.
 */
package com.seltevia.wowtour.detail;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.activity.App;
import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.util.FormatUtils;
import com.seltevia.wowtour.util.LocationHelper;
import com.seltevia.wowtour.util.LocationPrefs;
import com.seltevia.wowtour.widget.LevelBar;
import com.nostra13.universalimageloader.core.ImageLoader;

public class LandscapeAdapter extends BaseAdapter {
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation and view lookups happen only for a new row; a recycled row already carries its
        // holder as its tag.
        if (convertView == null) {
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.landscape_item, null);
            LandscapeViewHolder holder = new LandscapeViewHolder(fragment);
            holder.description = (TextView) convertView
                    .findViewById(R.id.landscape_description);
            holder.doorNum = (TextView) convertView
                    .findViewById(R.id.landscape_doornum);
            holder.distance = (TextView) convertView
                    .findViewById(R.id.landscape_distance);
            holder.nickname = (TextView) convertView
                    .findViewById(R.id.landscape_nickname);
            holder.createTime = (TextView) convertView
                    .findViewById(R.id.landscape_create_time);
            holder.city = (TextView) convertView
                    .findViewById(R.id.landscape_city);
            holder.avatar = (ImageView) convertView
                    .findViewById(R.id.landscape_avarae);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.landscape_image);
            holder.like = (TextView) convertView
                    .findViewById(R.id.landscape_like);
            holder.record = (TextView) convertView
                    .findViewById(R.id.landscape_record);
            holder.discuss = (TextView) convertView
                    .findViewById(R.id.landscape_discuss);
            holder.level = (LevelBar) convertView
                    .findViewById(R.id.landscape_level);

            convertView.setTag(holder);
        }
        LandscapeViewHolder holder = (LandscapeViewHolder) convertView
                .getTag();
        // Items are cast to Landscape, so the list must hold only Landscape objects.
        Landscape landscape = (Landscape) fragment.items.get(position);

        RelativeLayout.LayoutParams tagsLayoutParams = (RelativeLayout.LayoutParams) holder.description
                .getLayoutParams();
        // An empty or null phone collapses the description to zero height instead of leaving a
        // blank line.
        if (TextUtils.isEmpty(landscape.getPhone())) {
            tagsLayoutParams.height = 0;
        } else {
            tagsLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        holder.description.setLayoutParams(tagsLayoutParams);
        holder.description.setText(landscape.getPhone());
        holder.doorNum.setText(landscape.getCover());
        holder.nickname.setText(landscape.getIntro());

        holder.city.setText(landscape.getOpenTime());
        holder.createTime.setText(FormatUtils.formatTimeAgo(fragment.getActivity(),
                landscape.getUpdateTime()));
        // Computed once per bind and used both for the shown text and for the threshold check in
        // CallDistanceClickListener.
        float distance = LocationHelper.distanceBetween(LocationPrefs
                .getInstance(fragment.getActivity()).getLocation(), landscape
                .getLocation());
        holder.distance.setText(FormatUtils.formatDistance(fragment.getActivity(),
                distance));

        // The main image comes from the first comment's token, so each landscape needs at least
        // one comment; the listener then fits the image height to the row width.
        ImageLoader.getInstance().displayImage(
                landscape.getComments().get(0).getToken(),
                holder.image, fragment.imageOptions, new ImageHeightAdjustListener(this));
        ImageLoader.getInstance().displayImage(landscape.getAddress(),
                holder.avatar, App.imageOptions);
        holder.avatar.setOnClickListener(new LandscapeContactClickListener(this, landscape));
        final String levelCode = landscape.getImageUrl();
        // The first letter picks the icon set and the length sets the level: "SSS" gives the S
        // icons at level 3, "AA" the A icons at level 2, and "" the S icons at level 0.
        if (levelCode.startsWith("S") || levelCode.length() == 0) {
            holder.level.setLevelResources(R.drawable.s_selected,
                    R.drawable.s_normal);
        } else {
            holder.level.setLevelResources(R.drawable.a_selected,
                    R.drawable.a_normal);
        }
        holder.level.setLevel(levelCode.length());
        holder.level.setOnClickListener(new LevelBarClickListener(this, landscape));
        // Listeners are recreated on every bind so a recycled row acts on the landscape and
        // position it now shows, not on one it showed earlier.
        holder.like.setOnClickListener(new LikeClickListener(this, position));
        if (landscape.isFavorite()) {
            final Drawable drawable = fragment.getResources().getDrawable(R.drawable.like_selected);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set
            // first; the minimum size is used as the bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.like.setCompoundDrawables(drawable, null, null, null);
        } else {
            final Drawable drawable = fragment.getResources().getDrawable(R.drawable.like_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.like.setCompoundDrawables(drawable, null, null, null);
        }
        holder.record.setTag(landscape);
        holder.record.setOnClickListener(new CallDistanceClickListener(this, distance, landscape));
        holder.discuss.setOnClickListener(new LandscapeCommentClickListener(this, landscape));
        // The middle area is looked up on every bind rather than cached in the holder.
        convertView.findViewById(R.id.middle)
                .setOnClickListener(new DetailClickListener(this, position));

        return convertView;
    }

    public LandscapeAdapter(LandscapeFragment fragment) {
        this.fragment = fragment;
    }

    final LandscapeFragment fragment;
}
