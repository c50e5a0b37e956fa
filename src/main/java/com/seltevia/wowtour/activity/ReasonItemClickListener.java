/*
 * Toggles a report reason when its row is tapped, keeping the checkmark and ReportActivity's
 * selectedReasons entry in step, then shows or hides the title bar's submit button.
 */
package com.seltevia.wowtour.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.seltevia.wowtour.R;

class ReasonItemClickListener implements AdapterView.OnItemClickListener {

	final ReportActivity activity;

	ReasonItemClickListener(ReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ImageView chooseView = (ImageView) view.findViewById(R.id.choose);
		// The current checkmark visibility decides the new state, so the view and the array must
		// start in agreement; ReasonAdapter ensures this on each bind.
		if(chooseView.getVisibility() == View.GONE) {
			chooseView.setVisibility(View.VISIBLE);
			activity.selectedReasons[position] = true;
		} else {
			chooseView.setVisibility(View.GONE);
			activity.selectedReasons[position] = false;
		}
		// Show the submit button only while at least one reason is selected
		boolean on = false;
		// Stops at the first selected reason; with none selected the button is hidden.
		for(int i=0;i<activity.selectedReasons.length;i++) {
			if(activity.selectedReasons[i]) {
				on = true;
				break;
			}
		}
		if(on) {
			activity.titleBar.setRightVisibility(View.VISIBLE);
		} else {
			activity.titleBar.setRightVisibility(View.GONE);
		}
	}

}
