/*
 * Click handler shared by the tag popup's five buttons and its background layout: the clicked view
 * id selects one fixed tag text, which is written into the itinerary's spot and sent with the user
 * and voice ids in an UpdateVoiceTagRequest, whose reply FeedVoiceResultCallback handles.
 */
package com.seltevia.wowtour.detail;

import android.view.View;
import android.widget.PopupWindow;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.Itinerary;
import com.seltevia.wowtour.request.UpdateVoiceTagRequest;
import com.seltevia.wowtour.util.UserPrefs;

/**
 * A tag button sets the voice's tag locally, sends it and closes the popup; a tap beside the
 * buttons only closes it.
 */
class FeedTagClickListener implements View.OnClickListener {
	final FeedsFragment fragment;

	private final PopupWindow popup;

	private final Itinerary item;

	FeedTagClickListener(FeedsFragment fragment, PopupWindow popup, Itinerary item) {
		this.fragment = fragment;
		this.popup = popup;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		String tag;
		switch (v.getId()) {
			case R.id.praise:
				tag = "点赞";
				break;
			case R.id.black:
				tag = "吐槽";
				break;
			case R.id.blessing:
				tag = "许愿";
				break;
			case R.id.move:
				tag = "哔...";
				break;
			case R.id.express:
				tag = "表白";
				break;
			default:
				// Any other id, such as the tag_layout background, ends here without a request.
				popup.dismiss();
				return;
		}
		// Stored through setOpeningHours before the request, so the list shows the new tag before
		// the server answers.
		item.getSpot().setOpeningHours(tag);
		UpdateVoiceTagRequest request = new UpdateVoiceTagRequest(fragment.getActivity());
		request.setUserId(UserPrefs.getInstance(fragment.getActivity()).getUserId());
		request.setVoiceId(item.getSpot().getImage());
		request.setTag(tag);
		request.request(new FeedVoiceResultCallback(fragment));
		popup.dismiss();
	}
}
