/*
 * Uploads a recorded voice clip for a landscape. Callers set userId, landscapeId, voicePath,
 * duration and an optional tag through the setters, and getParams packs them into one multipart
 * RequestParams. The reply is handled by BaseRequest.parseResponse, and getCacheKey supplies no
 * key.
 */
package com.seltevia.wowtour.request;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

import java.io.File;
import java.io.FileNotFoundException;

public class AddVoiceRequest extends BaseRequest {

	private String userId;
	private String landscapeId;
	private String voicePath;
	private int duration;
	private String tag;

	public AddVoiceRequest(Context context) {
		super(context);
	}

	@Override
	protected ApiResponse handleResponse(int code, String body) {
		return super.parseResponse(code, body);
	}

	@Override
	protected String getCacheKey() {
		return null;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	protected String getUrl() {
		return "http://api.example:8080/wowtour/landscape/voice/add";
	}

	public void setVoicePath(String voicePath) {
		this.voicePath = voicePath;
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		// duration is 0 if setDuration was never called, and it is sent as decimal text, e.g. 15
		// becomes "15".
		params.put("duration", String.valueOf(duration));
		params.put("landscapeId", landscapeId);
		// A null or empty tag leaves the tag field out entirely rather than sending a blank value.
		if (!TextUtils.isEmpty(tag)) {
			params.put("tag", tag);
		}
		// voicePath must be set first, because new File(null) throws NullPointerException and this
		// catch does not cover it. A missing file is only printed, and the params come back
		// without a voice entry.
		try {
			params.put("voice",new File(voicePath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return params;
	}

	public void setLandscapeId(String landScapeId) {
		this.landscapeId = landScapeId;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
