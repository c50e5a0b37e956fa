/*
 * Fetches a page of landscape feeds filtered by searchType (default nearby) and ordered by sort
 * (default time), optionally around a location. getParams and getCacheKey assemble the same
 * parameters in the same order, so a cached entry matches the query actually sent. handleResponse
 * parses the reply into a LandscapeResponse. All fields are set through setters before the request
 * runs.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.GeoPoint;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapeResponse;
import com.seltevia.wowtour.util.AppProperties;

import org.json.JSONException;

public class NearbyFeedRequest extends BaseRequest {

	private String searchType = "nearby";
	
	private String sort = "time";
	
	private String userId;
	
	private GeoPoint location;
	
	private int pageNo = 0;
	
	private int pageSize = 40;
	
	private Context mContext;
	
	public NearbyFeedRequest(Context context) {
		super(context);

		mContext = context;
	}

	@Override
	protected ApiResponse handleResponse(int statusCode, String content) {
		return parseFeeds(statusCode, content);
	}

	@Override
	protected String getCacheKey() {
		boolean httpCacheEnable = AppProperties.getInstance(mContext).getBoolean("http_cache_enable");
		if(httpCacheEnable){
			// This is built apart from getParams but with identical keys and order. A change to
			// one has to be copied to the other, or cached replies will no longer line up with the
			// request that produced them.
			RequestParams params = new RequestParams();
			params.put("userId", this.userId);
			params.put("searchType", this.searchType);
			params.put("sort", this.sort);
			// Without a location, longitude and latitude are left out entirely rather than sent as
			// zero.
			if(null != this.location){
				params.put("longitude", String.valueOf(this.location.getLongitude()));
				params.put("latitude", String.valueOf(this.location.getLatitude()));
			}
			params.put("pageNo", String.valueOf(this.pageNo));
			params.put("pageSize", String.valueOf(this.pageSize));
			// Unlike the feeds request, the key here is the raw query URL, not a digest.
			return getUrl() + "?" + params.toString();
		}
		
		return null;
	}

	@Override
	protected String getUrl() {
		return "http://server.example:8080/wowtour/landscape/feed";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("userId", this.userId);
		params.put("searchType", this.searchType);
		params.put("sort", this.sort);
		if(null != this.location){
			params.put("longitude", String.valueOf(this.location.getLongitude()));
			params.put("latitude", String.valueOf(this.location.getLatitude()));
		}
		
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
	
	public void setLocation(GeoPoint location) {
		this.location = location;
	}
	
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	public void setSort(String sort) {
		this.sort = sort;
	}
	
	/**
	 * A non-200 code maps to status 128 with error_net. A 200 whose body is not valid JSON is
	 * logged and then replaced in the finally block by status 129 with error_data_invalid.
	 */
	protected LandscapeResponse parseFeeds(int statusCode, String content) {	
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
