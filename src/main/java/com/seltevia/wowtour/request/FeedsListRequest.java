/*
 * Fetches a page of the user's feeds into a LandscapeFeedsResponse, caching successful pages under
 * a hashed key when the http_cache_enable property is on.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapeFeedsResponse;
import com.seltevia.wowtour.util.AppProperties;
import com.seltevia.wowtour.util.CommonUtils;

import org.json.JSONException;

public class FeedsListRequest extends BaseRequest {
	private String userId;
	private int pageNo = 0;
	/**
	 * pageSize has no setter and stays at 40; only pageNo and userId vary between calls.
	 */
	private int pageSize = 40;
	private Context appContext;

	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/user/allFeeds";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		requestParams.put("pageNo", String.valueOf(pageNo));
		requestParams.put("pageSize", String.valueOf(pageSize));
		return requestParams;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		return parseFeedsResponse(statusCode, response);
	}

	public FeedsListRequest(Context context) {
		super(context);
		this.appContext = context;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	/**
	 * Hashing the URL plus params gives a fixed-length key. lastTime is not part of getParams(),
	 * so the same user and page always hash to the same entry. The key is rebuilt on each call, so
	 * changing userId or pageNo before the response arrives points ResponseHandler at a different
	 * entry.
	 */
	@Override
	protected String getCacheKey() {
		if (AppProperties.getInstance(appContext)
				.getBoolean("http_cache_enable")) {
			return CommonUtils.md5(getUrl() + "?" + getParams().toString());
		}
		return null;
	}

	/**
	 * Status 200 with valid JSON parses. A JSONException becomes 129 with the invalid-data string,
	 * and any other status becomes 128 with the network-error string.
	 */
	protected LandscapeFeedsResponse parseFeedsResponse(int statusCode, String result) {
		LandscapeFeedsResponse response = null;
		if (200 == statusCode) {
			try {
				response = new LandscapeFeedsResponse(result);

			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (null == response) {
					response = new LandscapeFeedsResponse(
							129,
							appContext.getString(R.string.error_data_invalid));
				}
			}

		} else {
			response = new LandscapeFeedsResponse(128,
					appContext.getString(R.string.error_net));
		}
		return response;
	}

}
