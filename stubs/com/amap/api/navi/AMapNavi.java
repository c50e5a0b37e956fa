// Stand-in for the AMap navigation SDK: "calculates" a straight-line route and reports it on the main looper.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {

    public static final int DrivingDefault = 0;
    public static final int GPSNaviMode = 1;
    public static final int EmulatorNaviMode = 2;

    private static final int ERROR_MISSING_POINT = 1;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapNaviListener listener;
    private List<NaviLatLng> route;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void setAMapNaviListener(AMapNaviListener listener) {
        this.listener = listener;
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        List<NaviLatLng> points = new ArrayList<NaviLatLng>();
        points.add(from);
        points.add(to);
        return calculate(points);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
            List<NaviLatLng> wayPoints, int strategy) {
        // Only the first start and end points are kept, and strategy is ignored, where the SDK
        // plans the route by it.
        List<NaviLatLng> points = new ArrayList<NaviLatLng>();
        points.add(from == null || from.isEmpty() ? null : from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to == null || to.isEmpty() ? null : to.get(0));
        return calculate(points);
    }

    /**
     * The route is the straight line through the points; a missing point fails it.
     */
    private boolean calculate(List<NaviLatLng> points) {
        final boolean complete = !points.contains(null);
        route = complete ? points : null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (complete) {
                    listener.onCalculateRouteSuccess();
                } else {
                    listener.onCalculateRouteFailure(ERROR_MISSING_POINT);
                }
            }
        });
        return true;
    }

    /**
     * Ignored; the SDK's emulator moves at this speed.
     */
    public void setEmulatorNaviSpeed(int speed) {
    }

    /**
     * Guidance starts only on a calculated route; the stand-in gives no turn-by-turn events.
     */
    public boolean startNavi(final int mode) {
        if (route == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStartNavi(mode);
                }
            }
        });
        return true;
    }

    /**
     * Does nothing; the SDK ends guidance here.
     */
    public void stopNavi() {
    }
}
