package com.seltevia.wowtour.http;

import android.util.Log;

import com.a.a.a.ad;
import com.a.a.a.b;
import com.a.a.a.h;

/**
 * 网络请求操作
 */
public class ApiClient {

    private static b client = new b();

    public static int connectionLimit = 5;
    public static int retryCount = 3;
    public static int timeoutSeconds = 10;

    static {
        client.a(connectionLimit);
        client.a(retryCount, timeoutSeconds);
    }

    public static void configure() {
        client.a(connectionLimit);
        client.a(retryCount, timeoutSeconds);
    }

    public static void get(String url, ad params, h handler) {

        // 参数中可能包含密码，只记录地址
        Log.i("ApiClient", "GET:" + url);

        client.a(url, params, handler);
    }


    public static void post(String url, ad params, h handler) {
        // 参数中可能包含密码，只记录地址
        Log.i("ApiClient", "POST:" + url);
        client.b(url, params, handler);
    }

}
