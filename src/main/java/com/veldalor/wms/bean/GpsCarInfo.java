/*
 * Plain holder for one vehicle from the GPS platform's monitor list: its device id, display name
 * and latitude/longitude, all read-only.
 */
package com.veldalor.wms.bean;

/**
 * gps平台车辆监控信息（account/monitor 返回的 data 列表项）
 */
public class GpsCarInfo {
    private String imei;//设备imei号
    private String name;//车辆名称
    private double lat;//纬度
    private double lng;//经度

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
