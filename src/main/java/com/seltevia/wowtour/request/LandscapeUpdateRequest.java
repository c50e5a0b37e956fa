/*
 * Sends a user id, a landscape id and a free-text reason to the landscape update endpoint, and
 * parses the reply with the base class's generic parseResponse. No cache key is produced.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * 新增或更新风景不存在
 */
public class LandscapeUpdateRequest extends BaseRequest {

    private String userId;
    private String landscapeId;
    private String reason;

    public LandscapeUpdateRequest(Context context) {
        super(context);
    }

    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return super.parseResponse(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "http://api.example:8080/wowtour/landscape/update";
    }

    @Override
    protected String getCacheKey() {
        // 暂不使用缓存
        return null;
    }

    /**
     * All three fields are read at call time, so any setter left uncalled leaves its field null
     * when it is handed to put.
     */
    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.put("userId", this.userId);
        params.put("landscapeId", this.landscapeId);
        params.put("reason", this.reason);

        return params;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLandscapeId(String landscapeId) {
        this.landscapeId = landscapeId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
