/*
 * Applies a birthday picked in the date dialog: it shows the date, stores it in the shared profile
 * as milliseconds, and sends it to the server.
 */
package com.seltevia.wowtour.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.seltevia.wowtour.request.BirthdayUpdateRequest;
import com.seltevia.wowtour.util.DateFormatter;
import com.seltevia.wowtour.util.UserPrefs;

import java.util.Date;

class UserInfoDateSetListener implements DatePickerDialog.OnDateSetListener {
	
	final UserInfoActivity activity;

	UserInfoDateSetListener(UserInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear counts from 0, hence the +1: year 1990, month 4, day 7 gives "1990-5-7"; %4d
		// pads years below 1000 with spaces.
		String date = String.format("%4d-%d-%d", year, monthOfYear + 1, dayOfMonth);
		activity.birthdayView.setText(date);
		// The same text is parsed back so the label, profile and request all use one value.
		Date d = DateFormatter.parse(date);
		App.userProfile.setBirthday(d.getTime());
		BirthdayUpdateRequest request = new BirthdayUpdateRequest(activity);
		request.setUserId(UserPrefs.getInstance(activity).getUserId());
		request.setBirthday(d.getTime());
		request.request(new BirthdayUpdateCallback(this));
	}

}
