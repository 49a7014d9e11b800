package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the map SDK's camera changes: zoom by levels, or fit a box (each level halves the
 * span of degrees shown, 360 at level 0).
 */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate zoomBy(final float amount) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                return new MapStatus(status.target, status.zoom + amount);
            }
        };
    }

    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus status) {
                double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                        bounds.northeast.longitude - bounds.southwest.longitude);
                float zoom = span > 0 ? (float) (Math.log(360 / span) / Math.log(2)) : MapStatus.MAX_ZOOM;
                return new MapStatus(bounds.getCenter(), zoom);
            }
        };
    }
}
