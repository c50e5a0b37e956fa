/*
 * Adapter over ReportActivity's reasons array, drawing each reason with a checkmark shown when
 * selectedReasons holds true at the same index.
 */
package com.seltevia.wowtour.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltevia.wowtour.R;

class ReasonAdapter extends BaseAdapter {
	
	final ReportActivity activity;

	ReasonAdapter(ReportActivity activity) {
		this.activity = activity;
	}
	
	public int getCount() {
		return activity.reasons.length;
	}

	public Object getItem(int position) {
		return activity.reasons[position];
	}

	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, and both the text and the checkmark are set on every bind, so
		// a reused row carries no stale selection.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.reason_item, null);
		}
		((TextView)convertView.findViewById(R.id.reason)).setText(activity.reasons[position]);
		((ImageView)convertView.findViewById(R.id.choose)).setVisibility(activity.selectedReasons[position] ? View.VISIBLE : View.GONE);
		return convertView;
	}
	
}
