/*
 * Builds the report reason text from selected reasons and sends it with the report method chosen
 * by the activity's action.
 */
package com.seltevia.wowtour.activity;

import android.view.View;

class ReportSubmitListener implements View.OnClickListener {

	final ReportActivity activity;

	ReportSubmitListener(ReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Each selected reason is followed by a space: selecting reasons 0 and 2 of "A", "B", "C"
		// gives "A C ".
		String reason = "";
		for(int i=0;i<activity.selectedReasons.length;i++) {
			if(activity.selectedReasons[i]) {
				reason += activity.reasons[i];
				reason += " ";
			}
		}
		// An action matching none of the three literals sends nothing.
		if(activity.action.equals("lancscape")) {
			activity.reportLandscape(reason);
		} else if (activity.action.equals("person")) {
			activity.reportPerson(reason);
		} else if (activity.action.equals("voice")) {
			activity.reportVoice(reason);
		}
	}

}
