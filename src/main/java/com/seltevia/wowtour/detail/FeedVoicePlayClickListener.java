/*
 * Plays a voice row's recording when its label is tapped. Before playing it checks the owner and
 * distance: the current user's own entries always play, while other users' entries play only
 * within 3000 metres of the stored location.
 */
package com.seltevia.wowtour.detail;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.seltevia.wowtour.model.Itinerary;
import com.seltevia.wowtour.util.LocationHelper;
import com.seltevia.wowtour.util.LocationPrefs;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.util.VoiceController;

class FeedVoicePlayClickListener implements View.OnClickListener {
	final FeedAdapter adapter;
	
	private final Itinerary item;
	private final FeedViewHolder holder;
	
	FeedVoicePlayClickListener(FeedAdapter adapter, Itinerary item,FeedViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The distance is computed the same way as the one FeedAdapter shows for this row.
		float distance = LocationHelper.distanceBetween(
				LocationPrefs.getInstance(adapter.fragment.getActivity()).getLocation(),
				item.getLandscape().getLocation());
		// Voices of other users can only be played within 3 km
		if (!item.getSpot().getName().equals(UserPrefs.getInstance(adapter.fragment.getActivity()).getUserId())
				&& distance > 3000) {
			// Any playback already in progress is stopped before the toast, so a refused tap also
			// ends the current voice.
			VoiceController.stopPlaying();
			Toast toast = Toast.makeText(adapter.fragment.getActivity(),
					"3km内收听留声，想听你来呀!", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// Example: another user's entry 2500 metres away plays, while one 3500 metres away
			// shows the toast instead.
			VoiceController.play(item.getSpot().getTips(),adapter.fragment, holder.voiceLabel);
		}
	}

}
