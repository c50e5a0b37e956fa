/*
 * Saves a new signature text for a user. The two setters store userId and signature, and getParams
 * posts both. BaseRequest.parseResponse reads the reply, and getCacheKey returns null.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class UpdateSignatureRequest extends BaseRequest {

	private String userId;
	private String signature;
	
	public UpdateSignatureRequest(Context context) {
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

	public void setSignature(String signature) {
		this.signature = signature;
	}

	@Override
	protected String getUrl() {
		return "http://api.example:8080/wowtour/user/signature/update";
	}

	@Override
	protected RequestParams getParams() {
		// Both fields start null and are sent as stored, so setUserId and setSignature should run
		// before the request is built.
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("signature", signature);
		
		return params;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
