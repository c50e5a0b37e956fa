/*
 * Sends a userId and landscapeId pair to the favorite delete endpoint and passes the reply to the
 * base class's generic parser. Callers set both ids before the request runs, because getParams
 * reads the fields at that moment.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

public class FavoriteDeleteRequest extends BaseRequest {

	private String userId;
	
	private String landscapeId;
	
	public FavoriteDeleteRequest(Context context) {
		super(context);
	}
	
	@Override
	protected ApiResponse handleResponse(int statusCode, String content) {
		return super.parseResponse(statusCode, content);
	}
	
	@Override
	protected String getCacheKey() {
		// A null key means this request's reply is never cached.
		return null;
	}
	
	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("landscapeId", landscapeId);
		return params;
	}
	
	@Override
	protected String getUrl() {
		return "http://server.example:8080/wowtour/user/favorite/del";
	}
	
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public void setLandscapeId(String landscapeId) {
		this.landscapeId = landscapeId;
	}
}
