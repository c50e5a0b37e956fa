/*
 * Supplies rows for the voice entries in the fragment's voice detail, capped at ten. Each row is
 * inflated once, with its child views cached in a ViewHolder kept as the row's tag and its unused
 * sections hidden. Each getView call then fills the holder from the Scenery at that position and
 * attaches new avatar, voice label and like button listeners, so a recycled row never keeps the
 * previous item's handlers.
 */
package com.seltevia.wowtour.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.activity.App;
import com.seltevia.wowtour.model.Scenery;
import com.seltevia.wowtour.util.FormatUtils;
import com.seltevia.wowtour.widget.CircleImageView;
import com.seltevia.wowtour.widget.VoiceLableView;
import com.nostra13.universalimageloader.core.ImageLoader;

class TourListAdapter extends BaseAdapter {
    final VoiceDetailFragment fragment;

    TourListAdapter(VoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Caps the row count at ten: 4 items give 4 rows and 25 items give 10. Positions passed to
        // getItem and getView therefore stay below 10 even when the list is longer.
        return fragment.getVoiceDetail().getItems().size() <= 10 ?
                fragment.getVoiceDetail().getItems().size() : 10;
    }

    @Override
    public Object getItem(int i) {
        return fragment.getVoiceDetail().getItems().get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the layout root's layout params are not applied
            // to the row.
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.landscape_item_2, null);
            ViewHolder holder = new ViewHolder(fragment);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.owner_header);
            holder.nickName = (TextView) convertView.findViewById(R.id.nick_name);
            holder.createTime = (TextView) convertView.findViewById(R.id.create_time);
            holder.description = (TextView) convertView.findViewById(R.id.description);
            holder.duration = (TextView) convertView.findViewById(R.id.duration);
            holder.praise = (TextView) convertView.findViewById(R.id.praise);
            holder.likeButton = (ImageButton) convertView.findViewById(R.id.like);
            holder.voiceLabel = (VoiceLableView) convertView.findViewById(R.id.voice_lable);

            // These sections are hidden only when the row is created; recycled rows stay hidden
            // because getView never shows them again.
            convertView.findViewById(R.id.browser).setVisibility(View.GONE);
            convertView.findViewById(R.id.pic).setVisibility(View.GONE);
            convertView.findViewById(R.id.description).setVisibility(View.GONE);
            convertView.findViewById(R.id.comment).setVisibility(View.GONE);
            convertView.findViewById(R.id.comment_count).setVisibility(View.GONE);
            convertView.findViewById(R.id.location).setVisibility(View.GONE);
            convertView.setTag(holder);
        }

        // Works for both new and recycled rows, because every row built above carries its holder
        // as its tag.
        ViewHolder holder = (ViewHolder) convertView.getTag();

        Scenery scenery = (Scenery) fragment.getVoiceDetail().getItems().get(i);
        // The item's intro serves as the avatar image address here, and ContactClickListener
        // passes the same value on.
        ImageLoader.getInstance().displayImage(scenery.getIntro(), holder.avatar, App.imageOptions);
        holder.avatar.setOnClickListener(new ContactClickListener(this, scenery));
        holder.nickName.setText(scenery.getCity());
        holder.createTime.setText(FormatUtils.formatTimeAgo(fragment.getActivity(), scenery.getDuration()));
        // Shows the rating followed by a double-quote mark; for example, 12 is shown as 12".
        holder.duration.setText(String.format("%d\"", scenery.getRating()));
        holder.praise.setText("赞" + FormatUtils.formatCount(fragment.getActivity(), scenery.getVisitCount()));
        // isOpen sets the like icon here and also decides the praise toggle in
        // VoicePraiseClickListener.
        if (scenery.isOpen()) {
            holder.likeButton.setImageResource(R.drawable.like_selected);
        } else {
            holder.likeButton.setImageResource(R.drawable.like_normal);
        }
        holder.voiceLabel.setDuration(scenery.getRating());
        // The opening hours value is stored on the label as its tag.
        holder.voiceLabel.setTag(scenery.getOpeningHours());
        holder.voiceLabel.setOnClickListener(new DistanceCheckClickListener(this, scenery, holder));
        holder.voiceLabel.setOnLongClickListener(new ItemLongClickListener(this, scenery));

        holder.likeButton.setOnClickListener(new VoicePraiseClickListener(this, scenery));

        return convertView;
    }

}
