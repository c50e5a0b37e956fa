package com.seltevia.wowtour.request;

import android.content.Context;

import com.a.a.a.ad;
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

    @Override
    protected ad getParams() {
        ad params = new ad();

        params.a("userId", this.userId);
        params.a("landscapeId", this.landscapeId);
        params.a("reason", this.reason);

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
