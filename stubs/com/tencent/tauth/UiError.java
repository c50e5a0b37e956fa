// Stand-in for the QQ SDK's error: a type only, the stand-in never fails.
package com.tencent.tauth;

public class UiError {
}
