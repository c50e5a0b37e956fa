/*
 * Changes a user's nickname by sending userId and nickName, and parses the reply with the base
 * class's generic parseResponse. No cache key is produced.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

/**
 * 修改用户昵称
 */
public class NickNameUpdateRequest extends BaseRequest {

    private String userId;
    private String nickName;

    public NickNameUpdateRequest(Context context) {
        super(context);
    }

    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return super.parseResponse(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "http://api.example:8080/wowtour/user/nickName/update";
    }

    @Override
    protected String getCacheKey() {
        // 暂不使用缓存
        return null;
    }

    /**
     * Both values are read at call time, so setUserId and setNickName must run before the request
     * is sent.
     */
    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.put("userId", this.userId);
        params.put("nickName", this.nickName);

        return params;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

}
