/*
 * Reports another user by sending the reporter's userId, the reported reportUserId and a reason,
 * and parses the reply with the base class's generic parseResponse. No cache key is produced.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * 提交用户举报
 */
public class PersonReportRequest extends BaseRequest {

    private String userId;
    private String reportUserId;
    private String reason;

    public PersonReportRequest(Context context) {
        super(context);
    }

    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return super.parseResponse(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "http://api.example:8080/wowtour/person/report";
    }

    @Override
    protected String getCacheKey() {
        // 暂不使用缓存
        return null;
    }

    /**
     * Values are copied from the fields at call time, so a reason that was never set reaches put
     * as null.
     */
    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.put("userId", this.userId);
        params.put("reportUserId", this.reportUserId);
        params.put("reason", this.reason);

        return params;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
