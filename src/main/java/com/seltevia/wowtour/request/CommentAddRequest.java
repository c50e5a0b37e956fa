/*
 * Posts a new comment on a landscape from userId, addressed to toUserId, and parses the reply with
 * the base parseResponse(); nothing is cached.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class CommentAddRequest extends BaseRequest {
	private String userId;
	private String landscapeId;
	private String comment;
	private String toUserId;

	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/landscape/comment/add";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		requestParams.put("landscapeId", landscapeId);
		// comment is the only field guarded against null, so an unset comment leaves the key out
		// entirely instead of passing null to put().
		if (null != comment) {
			requestParams.put("comment", comment);
		}
		requestParams.put("toUserId", toUserId);
		return requestParams;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		return super.parseResponse(statusCode, response);
	}

	public CommentAddRequest(Context context) {
		super(context);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setLandscapeId(String landscapeId) {
		this.landscapeId = landscapeId;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}

	/**
	 * Null disables both the cache write on success and the cache fallback on failure.
	 */
	@Override
	protected String getCacheKey() {
		return null;
	}
}
