/*
 * Touch handler of the praise record button on the detail screen. Each event recomputes the
 * distance between the stored position and the current item. Only within 3 km does it set the tag
 * and pass the event to voiceHelper. Cancel and too-short results later clear the tag again in
 * DetailRecordListener.
 */
package com.seltevia.wowtour.activity;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.seltevia.wowtour.util.LocationHelper;
import com.seltevia.wowtour.util.LocationPrefs;

/**
 * Guards the "点赞" record button. Beyond 3000 m (3 km) from the current item the press is refused;
 * otherwise the voice tag is set and the touch goes to voiceHelper.
 */
class DetailPraiseTouchListener implements View.OnTouchListener {
	final DetailActivity activity;

	DetailPraiseTouchListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Uses the position saved in LocationPrefs and the current item's location; for example,
		// 2999 m passes and 3001 m is refused.
		float dist = LocationHelper.distanceBetween(LocationPrefs.getInstance(activity).getLocation(),
				activity.currentItem().getLocation());
		// Every event is consumed while the user is too far, which blocks the whole gesture. The
		// toast appears only on ACTION_DOWN, so one press gives one toast.
		if (dist > 3000.0F) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Toast toast = Toast.makeText(activity, "超地3km,话筒线不够长了", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			return true;
		} else {
			activity.voiceTag = "点赞";
			// The helper's return value decides whether the event is consumed.
			return activity.voiceHelper.onTouch(v, event);
		}
	}
	
}
