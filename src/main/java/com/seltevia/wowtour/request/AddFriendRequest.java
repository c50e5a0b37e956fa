/*
 * Sends a user id and a friend id to the add-friend endpoint and turns the reply into an
 * ApiResponse through the base class's shared parseResponse. Both setters should run before the
 * request is sent, because getParams reads the fields at the moment it is called.
 */
package com.seltevia.wowtour.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.seltevia.wowtour.response.ApiResponse;

/**
 *  添加好友
 */
public class AddFriendRequest extends BaseRequest {

    private String userId;
    private String friendId;

    public AddFriendRequest(Context context) {
        super(context);
    }

    @Override
    protected ApiResponse handleResponse(int statusCode, String responseBody) {
        return super.parseResponse(statusCode, responseBody);
    }

    @Override
    protected String getUrl() {
        return "http://api.example:8080/wowtour/friend/add";
    }

    /**
     * Null is the same value the caching requests return when http_cache_enable is off, so this
     * request never supplies a cache key.
     */
    @Override
    protected String getCacheKey() {
        // 暂不使用缓存
        return null;
    }

    @Override
    protected RequestParams getParams() {
        RequestParams params = new RequestParams();

        params.put("userId", this.userId);
        params.put("friendId", this.friendId);

        return params;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

}
