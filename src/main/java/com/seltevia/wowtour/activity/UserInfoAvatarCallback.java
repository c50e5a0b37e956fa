/*
 * Callback for an avatar upload: on success it stores the new avatar URL in the shared profile and
 * loads it into the header image; otherwise it shows the server message.
 */
package com.seltevia.wowtour.activity;

import android.widget.Toast;

import com.seltevia.wowtour.api.ResponseCallback;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.AvatarUpdateResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

class UserInfoAvatarCallback implements ResponseCallback {
	
	final UserInfoActivity activity;

		UserInfoAvatarCallback(UserInfoActivity activity) {
			this.activity = activity;
		}

		public void onAvatarUploaded(AvatarUpdateResponse response) {
			if(response.getStatus() == 0) {
				// The shared profile is updated first so other screens see the new avatar too.
				App.userProfile.setAvatar(response.getAvatar());
				ImageLoader.getInstance().displayImage(response.getAvatar(), activity.headerImage, App.imageOptions);
			} else {
				Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
			
			@Override
			public void onResponse(ApiResponse response) {
				onAvatarUploaded((AvatarUpdateResponse) response);
			}
		}
