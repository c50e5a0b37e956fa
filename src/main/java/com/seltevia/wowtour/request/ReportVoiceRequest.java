/*
 * Reports one voice clip. userId, voiceId and reason are set through setters and sent together by
 * getParams. The reply is handled by BaseRequest.parseResponse, and no cache key is given.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class ReportVoiceRequest extends BaseRequest {

	private String userId;
	private String voiceId;
	private String reason;
	
	public ReportVoiceRequest(Context context) {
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


	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	protected String getUrl() {
		return "http://api.example:8080/wowtour/landscape/voice/report";
	}

	public void setVoiceId(String voiceId) {
		this.voiceId = voiceId;
	}

	@Override
	protected RequestParams getParams() {
		// All three fields are put as stored. reason has no default, so it stays null unless
		// setReason was called.
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("voiceId", voiceId);
		params.put("reason", reason);

		return params;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

}
