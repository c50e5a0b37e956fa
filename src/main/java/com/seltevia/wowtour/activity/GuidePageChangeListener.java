/*
 * Updates the guide pager's page dots on each page selection: it shows the dots layout and marks
 * only the dot for the selected position.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

import com.seltevia.wowtour.R;

class GuidePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final GuidActivity activity;
	
	GuidePageChangeListener(GuidActivity activity) {
		 this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageSelected(int position) {
		if(position == 2) {
			activity.dotsLayout.setVisibility(View.VISIBLE);
		} else {
			activity.dotsLayout.setVisibility(View.VISIBLE);
		}
		// The loop assumes exactly three dots; for position 1, dot 1 gets the first image and dots
		// 0 and 2 get the second.
		for(int i = 0; i < 3; i++){
	      if(position==i){
	    	  activity.dots[i].setImageResource(R.drawable.icon_blue_point1);
	      }
	   	  else{
	   		activity.dots[i].setImageResource(R.drawable.icon_blue_point2);
	   	  }
		}
	}
}
