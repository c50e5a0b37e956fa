package com.seltevia.wowtour.request;

import android.content.Context;

import com.a.a.a.ad;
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
	protected ad getParams() {
		ad params = new ad();
		params.a("userId", userId);
		params.a("voiceId", voiceId);
		params.a("tag", tag);

		return params;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
