/*
 * Deletes a voice entry by posting userId and voiceId and returns the base parseResponse() result
 * without caching.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class VoiceDeleteRequest extends BaseRequest {
	private String userId;
	private String voiceId;

	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/landscape/voice/delete";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		requestParams.put("voiceId", voiceId);
		return requestParams;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		// Default mapping: 200 with valid JSON parses, bad JSON yields 129, and any other status
		// yields 128.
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

	/**
	 * Null keeps ResponseHandler from caching or replaying this call.
	 */
	@Override
	protected String getCacheKey() {
		return null;
	}

}
