// Stand-in for the AMap navigation SDK's guidance location: a type only, the stand-in gives no guidance.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
