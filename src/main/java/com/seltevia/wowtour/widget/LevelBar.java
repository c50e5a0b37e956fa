/*
 * Shows a rating as five icons, each drawn with either a selected or a normal drawable resource.
 * Every setLevel first paints all five as selected and then repaints the tail with the normal
 * drawable.
 */
package com.seltevia.wowtour.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltevia.wowtour.R;

public class LevelBar extends LinearLayout {

	int selectedResId = R.drawable.a_selected;
	int normalResId = R.drawable.a_normal;
	
	ImageView levelIcon1;
	ImageView levelIcon2;
	ImageView levelIcon3;
	ImageView levelIcon4;
	ImageView levelIcon5;
	
	public LevelBar(Context context) {
		this(context, null);
	}

	public LevelBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		View layout = LayoutInflater.from(context).inflate(R.layout.landscape_level, this);
		levelIcon1 = (ImageView) layout.findViewById(R.id.landscape_level_1);
		levelIcon2 = (ImageView) layout.findViewById(R.id.landscape_level_2);
		levelIcon3 = (ImageView) layout.findViewById(R.id.landscape_level_3);
		levelIcon4 = (ImageView) layout.findViewById(R.id.landscape_level_4);
		levelIcon5 = (ImageView) layout.findViewById(R.id.landscape_level_5);

		resetLevels();
	}

	private void resetLevels() {
		levelIcon1.setImageResource(selectedResId);
		levelIcon2.setImageResource(selectedResId);
		levelIcon3.setImageResource(selectedResId);
		levelIcon4.setImageResource(selectedResId);
		levelIcon5.setImageResource(selectedResId);
	}

	/**
	 * New resources are only stored; the icons change on the next setLevel call.
	 */
	public void setLevelResources(int selectedResId, int normalResId) {
		this.selectedResId = selectedResId;
		this.normalResId = normalResId;
	}
	
	public void setLevel(int level) {
		resetLevels();
		// The cases fall through, so level n repaints icons n+1 to 5 as normal. Level 2 leaves
		// icons 1 and 2 selected and 3 to 5 normal, level 0 makes all five normal, and any value
		// outside 0 to 4 leaves all five selected.
		switch (level) {
		case 0:
			levelIcon1.setImageResource(normalResId);
		case 1:
			levelIcon2.setImageResource(normalResId);
		case 2:
			levelIcon3.setImageResource(normalResId);
		case 3:
			levelIcon4.setImageResource(normalResId);
		case 4:
			levelIcon5.setImageResource(normalResId);
			break;
		default:
			break;
		}
	}
}
