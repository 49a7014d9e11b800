package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the map SDK's map: it keeps what the app puts on it (overlays, the shown popup,
 * the map status) and calls the app's listeners where the real map would. The perform* methods
 * play the host's part: a touch on a marker or on the map, the map having loaded.
 */
public class BaiduMap {
    private final BaiduMapOptions mOptions;
    private final List<Overlay> mOverlays = new CopyOnWriteArrayList<>();
    private InfoWindow mInfoWindow;
    private MapStatus mMapStatus = new MapStatus(new LatLng(0, 0), MapStatus.MIN_ZOOM);
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapClickListener mMapClickListener;
    private OnMapLoadedCallback mMapLoadedCallback;

    BaiduMap(BaiduMapOptions options) {
        mOptions = options;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        mOverlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay and the shown popup. */
    public void clear() {
        mOverlays.clear();
        mInfoWindow = null;
    }

    public List<Overlay> getOverlays() {
        return mOverlays;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mInfoWindow = infoWindow;
    }

    public void hideInfoWindow(InfoWindow infoWindow) {
        if (mInfoWindow == infoWindow) {
            mInfoWindow = null;
        }
    }

    public InfoWindow getShownInfoWindow() {
        return mInfoWindow;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.apply(mMapStatus);
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mMapLoadedCallback = callback;
    }

    public boolean performMarkerClick(Marker marker) {
        return mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker);
    }

    public void performMapClick(LatLng point) {
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(point);
        }
    }

    public void performMapLoaded() {
        if (mMapLoadedCallback != null) {
            mMapLoadedCallback.onMapLoaded();
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
