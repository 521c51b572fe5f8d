/*
 * Wraps one Baidu LocationClient with a fixed option set: bd09ll coordinates and GPS enabled. The
 * listener given at construction gets every fix, and start and stop toggle location updates.
 */
package com.veldalor.wms.manager;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位工具类
 */
public class LocationManager {
    private LocationClient mLocationClient;

    public LocationManager(Context context, BDLocationListener listener) {
        // The application context is used so the client does not keep a reference to the Context
        // passed in, which may be an Activity.
        mLocationClient = new LocationClient(context.getApplicationContext());
        mLocationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");//百度地图使用的坐标系
        // Allows GPS as a source in addition to network positioning.
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * 开始定位
     */
    public void start() {
        // Fixes reach only the listener registered in the constructor, and nothing arrives until
        // this is called.
        mLocationClient.start();
    }

    /**
     * 停止定位
     */
    public void stop() {
        // Call this when fixes are no longer needed. Until then the client keeps locating and
        // calling the listener.
        mLocationClient.stop();
    }
}
