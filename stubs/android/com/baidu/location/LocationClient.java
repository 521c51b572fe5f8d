// Stand-in for Baidu Location's LocationClient (a device; the SDK is not served): once started it
// reports one fixed point, "lat,lng" from the system property wms.location, on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** 杭州, used when wms.location is not set. */
    public static final String DEFAULT_POINT = "30.2590,120.1300";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(this::report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void report() {
        if (!started) {
            return;
        }
        String[] point = System.getProperty("wms.location", DEFAULT_POINT).split(",");
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(point[0].trim()));
        location.setLongitude(Double.parseDouble(point[1].trim()));
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
