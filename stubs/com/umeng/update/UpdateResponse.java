// Stand-in for the Umeng update SDK's answer: opaque, the stand-in never has an update.
package com.umeng.update;

public class UpdateResponse {
}
