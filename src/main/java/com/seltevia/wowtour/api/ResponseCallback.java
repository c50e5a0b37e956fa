/*
 * Callback that receives the finished ApiResponse of an asynchronous request.
 */
package com.seltevia.wowtour.api;

import com.seltevia.wowtour.response.ApiResponse;

/**
 * 异步请求回调接口
 */
public interface ResponseCallback {
    public void onResponse(ApiResponse response);
}
