/*
 * Pager adapter that reads the detail screen's pageItems list on every call, so the page count and
 * pages follow that list; each element is cast to Fragment, so the list must hold only fragments.
 */
package com.seltevia.wowtour.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class DetailPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
	final DetailActivity activity;

	DetailPagerAdapter(DetailActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	// POSITION_NONE: pages are rebuilt on every data change
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		return (Fragment) activity.pageItems.get(position);
	}

	@Override
	public int getCount() {
		return activity.pageItems.size();
	}
	
}
