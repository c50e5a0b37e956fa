/*
 * Fetches one page of the feeds of a person, as seen by a user. It sends userId, personId, pageNo
 * and pageSize, and parses the reply into a LandscapeFeedsResponse. When http_cache_enable is set,
 * the cache key is CommonUtils.md5 of the full query URL; otherwise replies are not cached. The
 * setters must run before the request, since parameters are read from the fields on demand.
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

public class MyFeedsRequest extends BaseRequest {
	
	private String userId;
	
	private String personId;
	
	private int pageNo = 0;
	
	private int pageSize = 40;
	
	private Context mContext;
	
	public MyFeedsRequest(Context context) {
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
			// Any change in user, person or page changes the hashed text, and so the key.
			return CommonUtils.md5(getUrl() + "?" + getParams().toString());
		}
		
		return null;
	}

	@Override
	protected String getUrl() {
		return "http://server.example:8080/wowtour/user/myFeeds";
	}

	@Override
	protected RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("userId", this.userId);
		params.put("personId", this.personId);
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
	
	public void setPersonId(String personId) {
		this.personId = personId;
	}
	
	/**
	 * Works like the landscape list parse. A non-200 code gives status 128 with error_net. A 200
	 * whose body fails to parse is logged, and the finally block, seeing the response still null,
	 * gives status 129 with error_data_invalid.
	 */
	protected LandscapeFeedsResponse parseFeeds(int statusCode, String content) {		
		LandscapeFeedsResponse response = null;
		if (200 == statusCode) {
			try{
				response = new LandscapeFeedsResponse(content);
			}catch (JSONException e) {
				e.printStackTrace();
			} finally {
				if (null == response) {
					response = new LandscapeFeedsResponse(129, 
							mContext.getString(R.string.error_data_invalid));
				}
			}
		} else {
			response = new LandscapeFeedsResponse(128, 
					mContext.getString(R.string.error_net));
		}
		
		return response;
	}
}
