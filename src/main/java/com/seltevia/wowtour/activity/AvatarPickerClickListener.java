/*
 * Handles taps in the avatar source popup. Cancel only closes the popup. Camera and album both
 * close it, call createImageUri on the user info activity, and start an activity for a result, so
 * the image comes back to that activity with request code 2 for camera and 1 for album.
 */
package com.seltevia.wowtour.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.seltevia.wowtour.R;

class AvatarPickerClickListener implements View.OnClickListener {
	
	final UserInfoActivity activity;

	private final PopupWindow popup;

	AvatarPickerClickListener(UserInfoActivity activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			popup.dismiss();
			break;
		case R.id.camera:
			popup.dismiss();
			// createImageUri must run before the intent is built, because EXTRA_OUTPUT takes
			// whatever activity.imageUri holds at this moment.
			activity.createImageUri();
			Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
			activity.startActivityForResult(intentCamera, 2);
			break;		
		case R.id.album:
			popup.dismiss();
			// The album branch also refreshes imageUri, although the pick intent does not pass it
			// on.
			activity.createImageUri();
			Intent intentPick = new Intent(Intent.ACTION_PICK, null);
			intentPick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			activity.startActivityForResult(intentPick, 1);
			break;
		default:
			break;
		}
	}
	
}
