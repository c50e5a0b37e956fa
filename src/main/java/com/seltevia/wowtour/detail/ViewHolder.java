/*
 * Caches one row's child views so the adapter can refill a recycled row without looking them up
 * again. The fields are set once at inflation, and the holder is kept as the row's tag.
 */
package com.seltevia.wowtour.detail;

import android.widget.ImageButton;
import android.widget.TextView;

import com.seltevia.wowtour.widget.CircleImageView;
import com.seltevia.wowtour.widget.VoiceLableView;

class ViewHolder {
    public CircleImageView avatar;
    public TextView nickName;
    public TextView createTime;
    public TextView description;
    public TextView duration;
    public TextView praise;
    public ImageButton likeButton;
    public VoiceLableView voiceLabel;
    final VoiceDetailFragment fragment;

    ViewHolder(VoiceDetailFragment fragment) {
        this.fragment = fragment;
    }
}
