// Stand-in for the AMap search SDK's geocoding: hands lookups on to the host's Geocoder, answers on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    private static final int CODE_OK = 0;
    private static final int CODE_NO_ANSWER = 1;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Reverse geocoding: the city of the host's first address, or a nonzero code when it has none.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // The host's Geocoder runs inside the posted task, so on the main thread; the SDK searches
        // off it and only answers there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = null;
                LatLonPoint point = query.getPoint();
                try {
                    List<Address> found = new Geocoder(context).getFromLocation(
                            point.getLatitude(), point.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        Address a = found.get(0);
                        String city = a.getLocality() != null ? a.getLocality() : a.getAdminArea();
                        result = new RegeocodeResult(new RegeocodeAddress(city));
                    }
                } catch (IOException e) {
                    // The host has no geocoder: answered as a failed search.
                }
                if (listener != null) {
                    listener.onRegeocodeSearched(result, result != null ? CODE_OK : CODE_NO_ANSWER);
                }
            }
        });
    }
}
