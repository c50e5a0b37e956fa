/*
 * Fetches one page of comments for a landscape and parses it into a CommentListResponse. Unlike
 * the other list requests, it always returns a cache key, so ResponseHandler stores each
 * successful page and serves it back when the network call fails.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.CommentListResponse;
import com.seltevia.wowtour.util.CommonUtils;

import org.json.JSONException;

public class CommentListRequest extends BaseRequest {
	private String userId;
	private String landscapeId;
	/**
	 * Pages start at 0 by default, pageSize defaults to 100, and both are put as ints.
	 */
	private int pageNo = 0;
	private int pageSize = 100;
	private Context appContext;

	@Override
	protected String getUrl() {
		return "http://api.example:8080/app/landscape/comment/list";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", userId);
		requestParams.put("landscapeId", landscapeId);
		requestParams.put("pageNo", pageNo);
		requestParams.put("pageSize", pageSize);
		return requestParams;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String response) {
		return parseCommentListResponse(statusCode, response);
	}

	public CommentListRequest(Context context) {
		super(context);
		this.appContext = context;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setLandscapeId(String landscapeId) {
		this.landscapeId = landscapeId;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * The key covers only the landscape and the page, so different users or page sizes share one
	 * entry. For example, landscapeId "7" with pageNo 2 hashes "7_2", and an unset landscapeId
	 * hashes "null_0".
	 */
	@Override
	protected String getCacheKey() {
		return CommonUtils.md5(landscapeId + "_" + pageNo);
	}

	/**
	 * Same mapping as BaseRequest.parseResponse, typed as CommentListResponse: 200 with valid JSON
	 * parses, bad JSON gives 129, and any other status gives 128.
	 */
	protected CommentListResponse parseCommentListResponse(int statusCode, String result) {
		CommentListResponse response = null;
		if (200 == statusCode) {
			try {
				response = new CommentListResponse(result);

			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (null == response) {
					response = new CommentListResponse(
							129,
							appContext.getString(R.string.error_data_invalid));
				}
			}

		} else {
			response = new CommentListResponse(128,
					appContext.getString(R.string.error_net));
		}
		return response;
	}
}
