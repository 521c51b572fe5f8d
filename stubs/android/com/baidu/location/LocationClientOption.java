// Stand-in for Baidu Location's LocationClientOption (the SDK is not served): the options kept as given.
package com.baidu.location;

public class LocationClientOption {
    String coorType = "gcj02";
    boolean openGps;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
