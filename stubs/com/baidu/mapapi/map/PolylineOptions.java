package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the map SDK's line description.
 */
public class PolylineOptions extends OverlayOptions {
    private final Polyline mPolyline = new Polyline();

    public PolylineOptions width(int width) {
        mPolyline.width = width;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        mPolyline.dottedLine = dottedLine;
        return this;
    }

    /**
     * Any list is kept here, where the map SDK rejects a null list or one of fewer than two
     * points.
     */
    public PolylineOptions points(List<LatLng> points) {
        mPolyline.points = points;
        return this;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> textureList) {
        mPolyline.textureList = textureList;
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> textureIndex) {
        mPolyline.textureIndex = textureIndex;
        return this;
    }

    @Override
    Overlay getOverlay() {
        return mPolyline;
    }
}
