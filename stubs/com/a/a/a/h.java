// Stand-in for the obfuscated copy of android-async-http's ResponseHandlerInterface.
package com.a.a.a;

import com.loopj.android.http.ResponseHandlerInterface;

public interface h extends ResponseHandlerInterface {
}
