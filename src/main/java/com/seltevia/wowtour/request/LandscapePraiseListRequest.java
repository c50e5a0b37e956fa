/*
 * Fetches one page of the people who praised a landscape and parses the reply into a
 * LandscapePraisePersonsResponse. getParams, getCacheKey and the parser all read this object's
 * fields and context, so the setters must run before the request is issued. When caching is
 * enabled, the cache key is derived from the same params that are sent.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.R;
import com.seltevia.wowtour.response.ApiResponse;
import com.seltevia.wowtour.response.LandscapePraisePersonsResponse;
import com.seltevia.wowtour.util.AppProperties;
import com.seltevia.wowtour.util.CommonUtils;

import java.net.HttpURLConnection;

import org.json.JSONException;

/**
 * 获取点赞的人员列表
 */
public class LandscapePraiseListRequest extends BaseRequest {

    private String userId;
    private String landscapeId;

    /**
     * Paging defaults: the request asks for page 0 with 40 entries unless setPageNo or setPageSize
     * overrides them.
     */
    private int pageNo = 0;
    private int pageSize = 40;

    private Context context;

    public LandscapePraiseListRequest(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return this.parsePraisePersons(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "http://api.example:8080/wowtour/landscape/praise/list";
    }

    /**
     * With http_cache_enable on, the key is the MD5 of the URL plus "?" plus the params string, so
     * changing pageNo from 0 to 1 gives a different key and each page is cached separately. With
     * it off, null means no key.
     */
    @Override
    protected String getCacheKey() {
        if (AppProperties.getInstance(context).getBoolean("http_cache_enable")) {
            StringBuilder sb = new StringBuilder();
            sb.append(getUrl());
            sb.append("?").append(getParams().toString());
            return CommonUtils.md5(sb.toString());
        } else {
            return null;
        }
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.put("userId", this.userId);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("landscapeId", this.landscapeId);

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

    public void setLandscapeId(String landscapeId) {
        this.landscapeId = landscapeId;
    }

    /**
     * A 200 body is parsed; a JSONException is printed, and the finally block substitutes code 129
     * with error_data_invalid. Any other status, such as 404 or 500, yields code 128 with
     * error_net, so both failure paths hand back a response object rather than null.
     */
    protected LandscapePraisePersonsResponse parsePraisePersons(int statusCode, String responseBody) {
        LandscapePraisePersonsResponse response = null;

        if (HttpURLConnection.HTTP_OK == statusCode) {
            try {
                response = new LandscapePraisePersonsResponse(responseBody);
                if (response != null) {
                    return response;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (response == null) {
                    response = new LandscapePraisePersonsResponse(129, context.getString(R.string.error_data_invalid));
                }
            }

        } else {
            response = new LandscapePraisePersonsResponse(128, context.getString(R.string.error_net));
        }

        return response;
    }

}
