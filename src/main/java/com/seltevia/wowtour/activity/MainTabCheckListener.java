/*
 * Switches MainActivity between its four tab fragments when the radio group selection changes,
 * recolouring the tab labels so only the checked one is highlighted.
 */
package com.seltevia.wowtour.activity;

import android.graphics.Color;
import android.widget.RadioGroup;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivity activity;
	
	MainTabCheckListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int normalColor   = Color.rgb(63, 63, 64);
		int selectedColor = Color.rgb(25, 162, 230);
		
		// All four labels are reset first, so the previously selected tab loses its highlight
		// whichever one it was.
		activity.activeButton.setTextColor(normalColor);
		activity.scenderyButton.setTextColor(normalColor);
		activity.friendsButton.setTextColor(normalColor);
		activity.personalButton.setTextColor(normalColor);
		
		if (checkedId == activity.activeButton.getId()) {
			activity.activeButton.setTextColor(selectedColor);
			activity.switchFragment(activity.stateFeedsFragment);
		} else if (checkedId == activity.scenderyButton.getId()) {
			activity.scenderyButton.setTextColor(selectedColor);
			activity.switchFragment(activity.landscapeFragment);
		} else if (checkedId == activity.friendsButton.getId()) {
			activity.friendsButton.setTextColor(selectedColor);
			activity.switchFragment(activity.friendsFragment);
		} else if (checkedId == activity.personalButton.getId()) {
			activity.personalButton.setTextColor(selectedColor);
			activity.switchFragment(activity.meFragment);
		} 
	}
}
