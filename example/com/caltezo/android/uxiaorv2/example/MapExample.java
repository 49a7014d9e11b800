/*
 * Creates an RNTBaiduMap view through the React host and hands its view manager a three-point
 * track, a destination and one stop, as the data prop would. It then prints the overlays in order
 * and fires map-loaded so the camera fits the track. It clicks the marker at overlay index 3 to
 * show its popup text, and starts playback through the module of the same name.
 */
package com.caltezo.android.uxiaorv2.example;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.caltezo.android.uxiaorv2.MainApplication;
import com.caltezo.android.uxiaorv2.modules.baidumap.BaiduMapModule;
import com.caltezo.android.uxiaorv2.modules.baidumap.BaiduMapViewManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.caltezo.android.uxiaorv2.example.Examples.runLooperFor;

/** A track on the map: its overlays, camera and a popup, then its playback. */
@RunWith(RobolectricTestRunner.class)
public class MapExample {

    @Test
    public void map() throws Exception {
        ReactNativeHost host = ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost();
        System.out.println("== RNTBaiduMap view");
        MapView view = (MapView) host.createView("RNTBaiduMap");
        ((BaiduMapViewManager) host.getViewManagers().get("RNTBaiduMap")).setData(view, JavaOnlyMap.of(
                "locations", Arrays.asList(point(22.54, 113.93, 5, "深南路"), point(22.544, 113.934, 20, "科苑路"),
                        point(22.54, 113.94, 40, "科技路")),
                "destination", JavaOnlyMap.of("latitude", 22.536, "longitude", 113.945, "title", "科技园",
                        "trackInfo", new JavaOnlyMap()),
                "checkType", "stop_more", "stopLocations", Arrays.asList(point(22.543, 113.933, 0, ""))));
        BaiduMap map = view.getMap();
        for (Object overlay : map.getOverlays()) {
            System.out.println(overlay);
        }
        // Fires the loaded callback; per the map test, the camera then centres on the bounds of
        // the track points, leaving the destination out.
        map.performMapLoaded();
        System.out.println("camera: " + map.getMapStatus());
        // Overlay 3 is the marker at the last track point, so the popup shows that point's address
        // and a speed of 40.0km/h.
        map.performMarkerClick((Marker) map.getOverlays().get(3));
        System.out.println("popup: " + ((TextView) map.getShownInfoWindow().getBitmapDescriptor().getView()).getText());

        System.out.println("== RNTBaiduMap.playBack()");
        ((BaiduMapModule) host.getNativeModules().get("RNTBaiduMap")).playBack();
        // Two seconds of looper time let the playback steps run and fire their events.
        runLooperFor(2000);
    }

    /**
     * Builds one point with the four keys the view manager reads; speed is a double, so 5 shows as
     * 5.0.
     */
    private static JavaOnlyMap point(double lat, double lng, double speed, String address) {
        return JavaOnlyMap.of("latitude", lat, "longitude", lng, "speed", speed, "address", address);
    }
}
