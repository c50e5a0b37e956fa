/*
 * Sets or clears a user's praise on a landscape by sending userId, landscapeId and an isPraise
 * flag, and parses the reply with the base class's generic parseResponse. No cache key is
 * produced.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * 更新“点赞”状态
 */
public class LandscapePraiseUpdateRequest extends BaseRequest {

    private String userId;
    /**
     * Defaults to false, so a request built without calling setPraise sends isPraise "0".
     */
    private boolean praise;
    private String landscapeId;

    public LandscapePraiseUpdateRequest(Context context) {
        super(context);
    }

    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return super.parseResponse(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "http://api.example:8080/wowtour/landscape/praise/update";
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
        params.put("landscapeId", this.landscapeId);
        // The boolean goes out as a string: true becomes "1" and false becomes "0".
        params.put("isPraise", praise ? "1" : "0");

        return params;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public void setLandscapeId(String landscapeId) {
        this.landscapeId = landscapeId;
    }

}
