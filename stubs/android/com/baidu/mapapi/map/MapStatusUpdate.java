// Stand-in for Baidu Map's MapStatusUpdate (the SDK is not served): a change to the map's status.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
