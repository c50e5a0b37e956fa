/*
 * Searches landscapes page by page and parses the reply into a LandscapeResponse. The sort order,
 * the optional search condition and the paging values live in fields that getParams copies into
 * the request each time it runs. No cache key is produced.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapeResponse;

import java.net.HttpURLConnection;

import org.json.JSONException;

/**
 * 搜索风景
 */
public class LandscapeSearchRequest extends BaseRequest {

    private String userId;
    /**
     * Sort defaults to "time", and page 0 with 40 entries is requested unless the setters change
     * them.
     */
    private String sort = "time";
    private String condition;

    private int pageNo = 0;
    private int pageSize = 40;

    private Context context;

    public LandscapeSearchRequest(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return parseSearchResult(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "http://api.example:8080/wowtour/landscape/search";
    }

    @Override
    protected String getCacheKey() {
        // 暂不使用缓存
        return null;
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.put("userId", this.userId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("sort", this.sort);
        // The condition is left out only when it is null; an empty string is still sent as
        // condition="".
        if (condition != null) {
            params.put("condition", this.condition);
        }

        return params;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Status 200 parses the body into a LandscapeResponse; a JSONException is printed, and the
     * finally block replaces the null result with code 129 and error_data_invalid. Any other
     * status gives code 128 with error_net. The early return inside try still passes through
     * finally, but the response is non-null at that point, so it is left untouched.
     */
    protected LandscapeResponse parseSearchResult(int statusCode, String responseBody) {
        LandscapeResponse response = null;
        if (HttpURLConnection.HTTP_OK == statusCode) {
            try {
                response = new LandscapeResponse(responseBody);
                if (response != null) {
                    return response;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (response == null) {
                    response = new LandscapeResponse(129, context.getString(R.string.error_data_invalid));
                }
            }

        } else {
            response = new LandscapeResponse(128, context.getString(R.string.error_net));
        }

        return response;
    }

}
