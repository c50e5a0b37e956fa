/*
 * Routes every GET and POST through one shared AsyncHttpClient, logging only the verb and URL
 * before passing params and handler to the library. The public static fields seed the client once
 * at class load; reassigning them later changes nothing until configure() pushes them to the
 * client again.
 */
package com.seltevia.wowtour.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * 网络请求操作
 */
public class ApiClient {

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static int connectionLimit = 5;
    public static int retryCount = 3;
    public static int timeoutSeconds = 10;

    static {
        client.setMaxConnections(connectionLimit);
        client.setMaxRetriesAndTimeout(retryCount, timeoutSeconds);
    }

    /**
     * Call this after changing connectionLimit, retryCount or timeoutSeconds, because the static
     * block read those fields only once, when the class was loaded.
     */
    public static void configure() {
        client.setMaxConnections(connectionLimit);
        client.setMaxRetriesAndTimeout(retryCount, timeoutSeconds);
    }

    public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {

        // 参数中可能包含密码，只记录地址
        Log.i("ApiClient", "GET:" + url);

        client.get(url, params, handler);
    }


    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        // 参数中可能包含密码，只记录地址
        Log.i("ApiClient", "POST:" + url);
        client.post(url, params, handler);
    }

}
