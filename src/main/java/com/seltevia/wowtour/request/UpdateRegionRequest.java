package com.seltevia.wowtour.request;

import android.content.Context;

import com.a.a.a.ad;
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
	protected ad getParams() {
		ad params = new ad();
		params.a("userId", userId);
		params.a("region", region);
		
		return params;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
