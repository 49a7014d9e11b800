package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK's marker: an icon at a position, turned by a rotation in degrees.
 */
public class Marker extends Overlay {
    private volatile LatLng mPosition;
    private volatile float mRotate;
    BitmapDescriptor icon;
    boolean flat;
    boolean draggable;
    float anchorX = 0.5f;
    float anchorY = 1.0f;

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setRotate(float rotate) {
        mRotate = rotate;
    }

    public float getRotate() {
        return mRotate;
    }

    @Override
    public String toString() {
        return "marker " + extraInfo + " at " + mPosition;
    }
}
