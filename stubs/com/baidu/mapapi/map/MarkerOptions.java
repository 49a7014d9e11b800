package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK's marker description.
 */
public class MarkerOptions extends OverlayOptions {
    /**
     * Each addOverlay of these options returns this same marker, where the map SDK builds a fresh
     * one per call.
     */
    private final Marker mMarker = new Marker();

    public MarkerOptions position(LatLng position) {
        mMarker.setPosition(position);
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mMarker.icon = icon;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        mMarker.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        mMarker.draggable = draggable;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        mMarker.flat = flat;
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        mMarker.anchorX = anchorX;
        mMarker.anchorY = anchorY;
        return this;
    }

    @Override
    Overlay getOverlay() {
        return mMarker;
    }
}
