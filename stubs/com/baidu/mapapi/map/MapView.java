package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the map SDK's map view: a plain view that holds its map and draws nothing.
 */
public class MapView extends FrameLayout {
    private final BaiduMap mMap;

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        mMap = new BaiduMap(options);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void showZoomControls(boolean show) {
    }
}
