/*
 * Changes the tag on an existing voice clip. setUserId, setVoiceId and setTag fill fields that
 * getParams sends together. The reply goes through BaseRequest.parseResponse, and getCacheKey
 * returns null.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class UpdateVoiceTagRequest extends BaseRequest {

	private String userId;
	private String voiceId;
	private String tag;

	public UpdateVoiceTagRequest(Context context) {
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

	public void setVoiceId(String voiceId) {
		this.voiceId = voiceId;
	}

	@Override
	protected String getUrl() {
		return "http://api.example:8080/wowtour/landscape/voiceTag/update";
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("voiceId", voiceId);
		// The tag is put without the empty check that AddVoiceRequest applies.
		params.put("tag", tag);

		return params;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
