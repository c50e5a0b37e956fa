/*
 * Serves the guide fragments straight from GuidActivity's pages list, so the page count and order
 * follow that list and each entry must be a Fragment.
 */
package com.seltevia.wowtour.activity;

import android.support.v4.app.Fragment;

class GuidePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final GuidActivity activity;
	
	GuidePagerAdapter(GuidActivity activity, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}
	
	@Override
	public Fragment getItem(int position) {
		return (Fragment) activity.pages.get(position);
	}

	@Override
	public int getCount() {
		return activity.pages.size(); 
	}
}
