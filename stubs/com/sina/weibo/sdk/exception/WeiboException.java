// Stand-in for the Weibo SDK's error: a type only, the stand-in never fails.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
}
