/*
 * Plain holder for one landscape row's views. Its fields stay null until the binding code assigns
 * them, so every view that is later read must be set after inflation. The LandscapeFragment passed
 * in is kept in the fragment field.
 */
package com.seltevia.wowtour.detail;

import android.widget.ImageView;
import android.widget.TextView;

import com.seltevia.wowtour.widget.LevelBar;

/**
 * Holds a landscape row's child views, looked up once when the row is inflated.
 */
class LandscapeViewHolder {
    TextView description;
    TextView doorNum;
    TextView distance;
    TextView nickname;
    TextView createTime;
    TextView city;
    ImageView avatar;
    ImageView image;
    TextView like;
    TextView record;
    TextView discuss;
    LevelBar level;
    final LandscapeFragment fragment;

    LandscapeViewHolder(LandscapeFragment fragment) {
        this.fragment = fragment;
    }
}
