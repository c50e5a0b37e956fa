/*
 * Receives the outcome of a voice recording started from a tag button and either restores the
 * buttons or uploads the recording. onTooShort and onCancel make all five buttons visible again,
 * undoing the hiding the touch listeners do on press; onTooShort also shows a centred toast.
 * onFinish builds an upload for the landscape stored as the pressed button's tag, using the tag
 * text chosen at press time in fragment.tagLabel, and passes the reply to CommentResultCallback.
 */
package com.seltevia.wowtour.detail;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.seltevia.wowtour.model.Landscape;
import com.seltevia.wowtour.request.AddVoiceRequest;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.util.VoiceRecordListener;

class TagPopupListener implements VoiceRecordListener {
	final LandscapeFragment fragment;

	TagPopupListener(LandscapeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTooShort(View target) {
		// The buttons exist only after showTagPopup has run; this check skips restoring them
		// before that.
		if (this.fragment.blackButton != null) {
			this.fragment.blackButton.setVisibility(View.VISIBLE);
			this.fragment.blessingButton.setVisibility(View.VISIBLE);
			this.fragment.expressButton.setVisibility(View.VISIBLE);
			this.fragment.moveButton.setVisibility(View.VISIBLE);
			this.fragment.praiseButton.setVisibility(View.VISIBLE);
		}
		Toast toast = Toast.makeText(this.fragment.getActivity(),
				"留声太短", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void onCancel(View target) {
		if (this.fragment.blackButton != null) {
			this.fragment.blackButton.setVisibility(View.VISIBLE);
			this.fragment.blessingButton.setVisibility(View.VISIBLE);
			this.fragment.expressButton.setVisibility(View.VISIBLE);
			this.fragment.moveButton.setVisibility(View.VISIBLE);
			this.fragment.praiseButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFinish(View target, String filePath, int duration) {
		// showTagPopup set each button's tag to its landscape, so target must be one of those
		// buttons for this cast to succeed.
		Landscape landscape = (Landscape) target.getTag();
		AddVoiceRequest request = new AddVoiceRequest(
				this.fragment.getActivity());
		request.setLandscapeId(landscape.getId());
		request.setDuration(duration);
		// Holds the value set by the touch listener of the last pressed tag button.
		request.setTag(fragment.tagLabel);
		request.setVoicePath(filePath);
		request.setUserId(UserPrefs.getInstance(this.fragment.getActivity())
				.getUserId());
		request.request(new CommentResultCallback(this));
	}
}
