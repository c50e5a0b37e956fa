/*
 * Deletes a landscape by posting userId and landscapeId, returning the base parseResponse() result
 * without caching.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class LandscapeDeleteRequest extends BaseRequest {
	private String userId;
	private String landscapeId;

	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/landscape/delete";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		requestParams.put("landscapeId", landscapeId);
		return requestParams;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		// A non-200 status or an unparseable body reaches the caller as a 128 or 129 ApiResponse
		// rather than as null.
		return super.parseResponse(statusCode, response);
	}

	public LandscapeDeleteRequest(Context context) {
		super(context);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setLandscapeId(String landscapeId) {
		this.landscapeId = landscapeId;
	}

	/**
	 * Null keeps a failed delete from being answered with cached data.
	 */
	@Override
	protected String getCacheKey() {
		return null;
	}
}
