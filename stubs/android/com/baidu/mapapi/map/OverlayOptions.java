// Stand-in for Baidu Map's OverlayOptions (the SDK is not served): what an overlay is built from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
