/*
 * Sends feedback text as userId and content and returns the base parseResponse() result; nothing
 * is cached.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class FeedbackRequest extends BaseRequest {
	private String userId;
	private String content;

	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/person/feedback/add";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		// content is put as given, with no length or emptiness check before sending.
		requestParams.put("content", content);
		return requestParams;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		return super.parseResponse(statusCode, response);
	}

	public FeedbackRequest(Context context) {
		super(context);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Null turns off both the cache write on success and the fallback on failure.
	 */
	@Override
	protected String getCacheKey() {
		return null;
	}
}
