/*
 * Feeds CommentActivity's comment list into a list view. Each row reads its record from
 * activity.comments by position. A row view is inflated only when no recycled view is passed in,
 * and its child views are cached in a CommentViewHolder kept as the view's tag; recycled rows
 * reuse that holder and are refilled. Every bind attaches new avatar and row click listeners, so a
 * tap acts on the record the row currently shows.
 */
package com.seltevia.wowtour.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.TourRecord;
import com.seltevia.wowtour.util.FormatUtils;
import com.seltevia.wowtour.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

class CommentAdapter extends BaseAdapter {

    final CommentActivity activity;

    CommentAdapter(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.comments.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes whenever the list is reordered or items are
        // inserted.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means nothing was recycled, so inflation and the findViewById lookups happen
        // only in this branch.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(
                    R.layout.comment_item, null);
            CommentViewHolder h = new CommentViewHolder(activity);
            h.nickNameView = (TextView) view.findViewById(R.id.nick_name);
            h.contentView = (TextView) view.findViewById(R.id.comment);
            h.timeView = (TextView) view.findViewById(R.id.create_time);
            h.headerView = (CircleImageView) view.findViewById(R.id.header);
            view.setTag(h);
        }
        CommentViewHolder holder = (CommentViewHolder) view.getTag();
        TourRecord comment = (TourRecord) activity.comments.get(i);
        holder.nickNameView.setText(comment.getImageUrl());

        // Reply case: a location with a non-empty code makes the text "回复 <title>:<description>".
        // For example, title "Li" and description "ok" give "回复 Li:ok".
        if (comment.getLocation() != null && !TextUtils.isEmpty(comment.getLocation().code)) {
            String rawText = "回复 " + comment.getLocation().title + ":"
                    + comment.getDescription();
            SpannableStringBuilder stylers = new SpannableStringBuilder(rawText);
            // colour the leading "回复" prefix
            stylers.setSpan(new ForegroundColorSpan(0xffbdbcbc), 0, 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.contentView.setText(stylers);
        } else {
            holder.contentView.setText(comment.getDescription());
        }

        holder.timeView.setText(FormatUtils.formatTimeAgo(activity,
                comment.getTimestamp()));
        ImageLoader.getInstance().displayImage(comment.getAddress(),
                holder.headerView, App.imageOptions);

        // Listeners are replaced on every bind because rows are recycled; without this, a reused
        // row would still act on the record it showed earlier.
        holder.headerView.setOnClickListener(new CommentAvatarClickListener(this, comment));
        view.findViewById(R.id.ll_comment)
                .setOnClickListener(new CommentReplyClickListener(this, comment));

        return view;
    }
}
