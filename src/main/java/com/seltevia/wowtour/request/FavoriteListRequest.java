/*
 * Fetches a page of the user's favorites, parsed as a LandscapeResponse, with caching gated by the
 * http_cache_enable property.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapeResponse;
import com.seltevia.wowtour.util.AppProperties;

import org.json.JSONException;

public class FavoriteListRequest extends BaseRequest {
	private String userId;
	private int pageNo = 0;
	/**
	 * pageSize has no setter, so every request asks for 40 items; pageNo starts at 0.
	 */
	private int pageSize = 40;
	private Context appContext;

	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/user/favorite/list";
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
		return parseFavoriteListResponse(statusCode, response);
	}

	public FavoriteListRequest(Context context) {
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
	 * The key is rebuilt from the current fields each time ResponseHandler calls this. Unlike the
	 * feeds and detail requests, the key is the raw URL-plus-params string rather than an MD5 of
	 * it. The common params such as lastTime are excluded, so repeat requests for the same page
	 * map to the same entry.
	 */
	@Override
	protected String getCacheKey() {
		if (AppProperties.getInstance(appContext)
				.getBoolean("http_cache_enable")) {
			return getUrl() + "?" + getParams().toString();
		}
		return null;
	}

	/**
	 * Status 200 with parseable JSON builds a LandscapeResponse. Otherwise the result is 129 for
	 * bad JSON or 128 for any other status, with the matching error string.
	 */
	protected LandscapeResponse parseFavoriteListResponse(int statusCode, String result) {
		LandscapeResponse response = null;
		if (200 == statusCode) {
			try {
				response = new LandscapeResponse(result);

			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (null == response) {
					response = new LandscapeResponse(
							129,
							appContext.getString(R.string.error_data_invalid));
				}
			}

		} else {
			response = new LandscapeResponse(128,
					appContext.getString(R.string.error_net));
		}
		return response;
	}

}
