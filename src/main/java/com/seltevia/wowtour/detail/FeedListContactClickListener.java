/*
 * Click handler for a feed row's avatar that opens ContactActivity for the landscape captured at
 * bind time, using the fragment's activity as context.
 */
package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.ContactActivity;
import com.seltevia.wowtour.model.Landscape;

class FeedListContactClickListener implements View.OnClickListener {
	final FeedListAdapter adapter;
	
	/**
	 * Fixed at bind time, so the tap matches what the row showed.
	 */
	private final Landscape item;
	
	FeedListContactClickListener(FeedListAdapter adapter, Landscape item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Passes getName and the same getAddress value the row header loads its image from.
		ContactActivity.start(adapter.fragment.getActivity(), item.getName(),
				item.getAddress());
	}

}
