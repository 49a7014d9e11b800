package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's map options.
 */
public class BaiduMapOptions {
    boolean overlookingGesturesEnabled = true;

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
        return this;
    }
}
