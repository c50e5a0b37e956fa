/*
 * Fetches one page of landscapes for a user. getParams sends userId, pageNo and pageSize, and
 * handleResponse turns the reply into a LandscapeResponse. While the http_cache_enable property is
 * on, getCacheKey builds a cache key from the same URL and params. Callers set userId and pageNo
 * before the request runs, and pageSize stays at 40.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapeResponse;
import com.seltevia.wowtour.util.AppProperties;

import org.json.JSONException;

public class LandscapeListRequest extends BaseRequest {
	
	private int pageNo = 0;
	
	private String userId;
	
	private int pageSize = 40;
	
	private Context mContext;
	
	public LandscapeListRequest(Context context) {
		super(context);
		
		mContext = context;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String content) {
		return parseLandscapeList(statusCode, content);
	}

	@Override
	protected String getCacheKey() {
		boolean httpCacheEnable = AppProperties.getInstance(mContext).getBoolean("http_cache_enable");
		// The key is the plain URL plus the query text, so each user and page gets its own entry.
		// Returning null turns caching off.
		return httpCacheEnable ? (getUrl() + "?" + getParams().toString()) : null;
	}

	@Override
	protected String getUrl() {
		return "http://server.example:8080/wowtour/user/landscape/list";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("userId", this.userId);
		params.put("pageNo", String.valueOf(this.pageNo));
		params.put("pageSize", String.valueOf(this.pageSize));
		
		return params;
	}


	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * Only status 200 parses the body, and any other code yields status 128 with error_net. A
	 * JSONException is logged, and the finally block then replaces the still-null response with
	 * status 129 and error_data_invalid, so this always returns a non-null response.
	 */
	protected LandscapeResponse parseLandscapeList(int statusCode, String content) {
		
		LandscapeResponse response = null;
		if (200 == statusCode) {
			try{
				response = new LandscapeResponse(content);
			}catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (null == response) {
					response = new LandscapeResponse(129, 
							mContext.getString(R.string.error_data_invalid));
				}
			}
		} else {
			response = new LandscapeResponse(128, 
					mContext.getString(R.string.error_net));
		}
		
		return response;
	}

}
