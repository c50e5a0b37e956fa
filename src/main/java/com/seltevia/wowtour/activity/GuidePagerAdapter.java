package com.seltevia.wowtour.activity;

import android.support.v4.app.Fragment;

/**
 * Serves the guide pages from activity.pages.
 */
class GuidePagerAdapter extends android.support.v4.app.t {
	final GuidActivity activity;
	
	GuidePagerAdapter(GuidActivity activity, android.support.v4.app.n fm) {
		super(fm);
		this.activity = activity;
	}
	
	@Override
	public Fragment a(int position) {
		// Returns the page at position. Every entry in pages must be a Fragment, or this cast
		// fails.
		return (Fragment) activity.pages.get(position);
	}

	@Override
	public int b() {
		// Returns the number of guide pages.
		return activity.pages.size(); 
	}
}
