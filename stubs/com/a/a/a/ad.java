// Stand-in for the obfuscated copy of android-async-http's RequestParams: the real 1.4.6 class under the name the app calls.
package com.a.a.a;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class ad extends RequestParams {

    public ad() {
    }

    public ad(String key, String value) {
        super(key, value);
    }

    public void a(String key, String value) {
        put(key, value);
    }

    public void a(String key, int value) {
        put(key, value);
    }

    public void a(String key, File file) throws FileNotFoundException {
        put(key, file);
    }
}
