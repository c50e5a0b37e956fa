// Stand-in for the obfuscated copy of android-async-http's client: the real AsyncHttpClient 1.4.6 under the name the app calls.
package com.a.a.a;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;

public class b extends AsyncHttpClient {

    public void a(int maxConnections) {
        setMaxConnections(maxConnections);
    }

    public void a(int retries, int timeout) {
        setMaxRetriesAndTimeout(retries, timeout);
    }

    public RequestHandle a(String url, ad params, h handler) {
        return get(url, params, handler);
    }

    public RequestHandle b(String url, ad params, h handler) {
        return post(url, params, handler);
    }
}
