package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK's camera: its centre and zoom level.
 */
public class MapStatus {
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 21;

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    @Override
    public String toString() {
        return "target " + target + ", zoom " + zoom;
    }
}
