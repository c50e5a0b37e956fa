package com.seltevia.wowtour.request;

import android.content.Context;

import com.a.a.a.ad;
import com.seltevia.wowtour.response.ApiResponse;

public class VoiceDeleteRequest extends BaseRequest {
	private String userId;
	private String voiceId;

	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/landscape/voice/delete";
	}

	@Override
	protected ad getParams() {
		ad requestParams = new ad();
		requestParams.a("userId", userId);
		requestParams.a("voiceId", voiceId);
		return requestParams;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		return super.parseResponse(statusCode, response);
	}

	public VoiceDeleteRequest(Context context) {
		super(context);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVoiceId(String voiceId) {
		this.voiceId = voiceId;
	}

	@Override
	protected String getCacheKey() {
		return null;
	}

}
