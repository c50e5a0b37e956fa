/*
 * Finishes the publish flow when the server answers the save. It hides the loading indicator
 * first. On status 0 it marks the activity result OK, records the new landscape in App's published
 * fields and closes the describe screen. onResponse casts the reply to LandscapeIdResponse, so the
 * request it serves must produce that type.
 */
package com.seltevia.wowtour.activity;

import android.app.Activity;
import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapeIdResponse;

/**
 * Second step of publishing. Handles the landscape save result.
 */
class LandscapeSubmitCallback implements ResponseCallback {
	/**
	 * Gives access to the describe activity through submitter.activity, for its picture path, door
	 * number and lifecycle.
	 */
	final DiscribeSubmitCallback submitter;
	
	LandscapeSubmitCallback(DiscribeSubmitCallback submitter) {
		this.submitter = submitter;
	}
	
	@Override
	public void onResponse(ApiResponse resp) {
		// A reply of any other type would throw ClassCastException here.
		onSaveResult((LandscapeIdResponse) resp);
	}

	public void onSaveResult(final LandscapeIdResponse response) {
		// Hidden first so it clears on both success and failure.
		submitter.activity.hideLoading();
		
		if (response.getStatus() == 0) {
			// These App fields are what MomentsShareClickListener reads to build its share message.
			submitter.activity.setResult(Activity.RESULT_OK);
			App.justPublished = true;
			App.publishedPicture = submitter.activity.picturePath;
			// For example, nickname "A" and door number "12" give "A路12号".
			App.publishedName = App.userProfile.getNickName() + "路" + submitter.activity.doorNum + "号";
			App.publishedId = response.getLandscapeId();
			
			// Closed only after the App fields are written, so the screen that resumes can already
			// read them.
			submitter.activity.finish();
		} else {
			// On failure the activity stays open, so the entered text and recording are kept.
			Toast.makeText(submitter.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
