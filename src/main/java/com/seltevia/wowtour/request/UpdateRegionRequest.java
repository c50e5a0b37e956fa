/*
 * Saves a new region for a user. setUserId and setRegion store the values and getParams posts
 * them. BaseRequest.parseResponse reads the reply, and getCacheKey returns null.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class UpdateRegionRequest extends BaseRequest {

	private String userId;
	private String region;
	
	public UpdateRegionRequest(Context context) {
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

	public void setRegion(String region) {
		this.region = region;
	}

	@Override
	protected String getUrl() {
		return "http://api.example:8080/wowtour/user/region/update";
	}

	@Override
	protected RequestParams getParams() {
		// Only userId and region are sent, and an unset value stays null since neither field has a
		// default.
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("region", region);
		
		return params;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
