/*
 * Uploads a new avatar image for a user and reads back an AvatarUpdateResponse. setUserId and
 * setAvatar fill the fields that getParams sends as a multipart upload. getCacheKey returns null,
 * and parseBody maps the status and body to a response object.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.AvatarUpdateResponse;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;

public class UpdateAvatarRequest extends BaseRequest {
	
	private String userId;
	private File avatar;
	
	private Context context;
	public UpdateAvatarRequest(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	protected ApiResponse handleResponse(int code, String body) {
		return parseBody(code, body);
	}

	@Override
	protected String getCacheKey() {
		return null;
	}

	public void setAvatar(File avatar) {
		this.avatar = avatar;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	protected AvatarUpdateResponse parseBody(int code, String body) {
		AvatarUpdateResponse response = null;
		// Only status 200 is parsed. JSON errors fall back to 129 with error_data_invalid and
		// other statuses to 128 with error_net, so every normal return carries a response object.
		if (200 == code) {
			try {
				response = new AvatarUpdateResponse(body);
				if (null == response) {
					response = new AvatarUpdateResponse(129,context.getString(R.string.error_data_invalid));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (null == response) {
					response = new AvatarUpdateResponse(129,context.getString(R.string.error_data_invalid));
				}
			} finally {
				if (null == response) {
					response = new AvatarUpdateResponse(129,context.getString(R.string.error_data_invalid));
				}
			}
		} else {
			response = new AvatarUpdateResponse(128,context.getString(R.string.error_net));
		}
		return response;
	}

	@Override
	protected String getUrl() {
		return "http://api.example:8080/wowtour/user/avatar/update";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		// If the avatar file is missing, put throws FileNotFoundException, which is only printed,
		// and the params are returned with just userId.
		try {
			params.put("avatar", avatar);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		return params;
	}
}
