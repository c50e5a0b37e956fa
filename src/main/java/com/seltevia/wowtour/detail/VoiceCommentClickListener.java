package com.seltevia.wowtour.detail;

import android.view.View;

import com.seltevia.wowtour.activity.CommentActivity;
import com.seltevia.wowtour.model.Landscape;

class VoiceCommentClickListener implements View.OnClickListener {
	final VoiceListAdapter adapter;
	
	private final Landscape item;
	
	VoiceCommentClickListener(VoiceListAdapter adapter, Landscape item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Opens comments for this row's landscape, identified only by its id.
		CommentActivity.launch(adapter.fragment.getActivity(), item.getId());
	}

}
