package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.ContactActivity;
import com.seltevia.wowtour.model.Landscape;

class VoiceContactClickListener implements View.OnClickListener {
	final VoiceListAdapter adapter;
	
	private final Landscape item;
	
	VoiceContactClickListener(VoiceListAdapter adapter, Landscape item) {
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
