/*
 * Receives the door-number reply. On status 0 it builds a LandscapeSubmitRequest from the
 * activity's location, description, picture, user id and door number, and passes the reply to
 * LandscapeSubmitCallback. On any other status it hides loading and shows the server message.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.request.LandscapeSubmitRequest;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.DoorNumResponse;
import com.seltevia.wowtour.util.UserPrefs;

/**
 * First step of publishing. The door-number response starts the landscape submit, whose result is
 * handled by LandscapeSubmitCallback.
 */
class DiscribeSubmitCallback implements ResponseCallback {
	final DiscribeActivity activity;
	
	DiscribeSubmitCallback(DiscribeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(ApiResponse resp) {
		// The cast assumes the request that owns this callback replies with a DoorNumResponse; any
		// other type throws ClassCastException.
		onSubmitResult((DoorNumResponse) resp);
	}
	
	public void onSubmitResult(final DoorNumResponse response) {
		if (response.getStatus() == 0) {
			// Kept on the activity because the inner callback builds App.publishedName from it.
			activity.doorNum = response.getDoorNum();
			
			final LandscapeSubmitRequest req = new LandscapeSubmitRequest(activity);
			req.setCity(activity.locationInfo.getCity());
			req.setRegion(activity.locationInfo.getDistrict());
			req.setDescription(activity.descriptionEdit.getText().toString());
			req.setDoorNum(response.getDoorNum());
			req.setPicPath(activity.picturePath);
			req.setUserId(UserPrefs.getInstance(activity).getUserId());
			req.setLocation(activity.locationInfo);
			
			// Voice path, duration and tag are sent only when a recording is present; a deleted
			// recording leaves tempPath null and these fields unset.
			if (activity.tempPath != null) {
				req.setVoicePath(activity.tempPath);
				req.setDuration(activity.voiceDuration);
				req.setTag(activity.voiceTag);
			}
			
			req.request(new LandscapeSubmitCallback(this));
			
		} else {
			activity.hideLoading();
			Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT)
			.show();
		}
	}
}
