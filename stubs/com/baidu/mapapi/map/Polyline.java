package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the map SDK's line through points; each point's texture index picks its segment's
 * texture from the texture list.
 */
public class Polyline extends Overlay {
    int width;
    boolean dottedLine;
    List<LatLng> points;
    List<BitmapDescriptor> textureList;
    List<Integer> textureIndex;

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    @Override
    public String toString() {
        return "line " + points + ", texture indexes " + textureIndex;
    }
}
