/*
 * Drives the RNTBaiduMap view manager and module with a fixed three-point track, and checks the
 * overlays, the camera fit, marker popups and animated playback. Helpers build the data prop and
 * click markers. await polls the main looper while playback moves the car marker at overlay index
 * 3 along the two segments, firing one GetCurrent event per segment.
 */
package com.caltezo.android.uxiaorv2.modules.baidumap;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.caltezo.android.uxiaorv2.Host.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapTest {

    /** The map after React sets the prop: track A (30, 120) -> B -> C (30.005, 120.01), one stop. */
    private static BaiduMap show(String checkType, JavaOnlyMap trackInfo) {
        return show((MapView) host().createView("RNTBaiduMap"), checkType, trackInfo);
    }

    /**
     * Goes through the view manager's setData, as React does when the data prop changes, and
     * returns the map for inspection.
     */
    private static BaiduMap show(MapView view, String checkType, JavaOnlyMap trackInfo) {
        ((BaiduMapViewManager) host().getViewManagers().get("RNTBaiduMap")).setData(view, JavaOnlyMap.of(
                "locations", Arrays.asList(point(30, 120, 5, "A"), point(30.005, 120.005, 30, "B"), point(30.005, 120.01, 31, "C")),
                "destination", JavaOnlyMap.of("latitude", 30.02, "longitude", 120.02, "title", "Home", "trackInfo", trackInfo),
                "checkType", checkType,
                "stopLocations", Arrays.asList(point(30.001, 120.001, 0, "S"))));
        return view.getMap();
    }

    private static JavaOnlyMap point(double latitude, double longitude, double speed, String address) {
        return JavaOnlyMap.of("latitude", latitude, "longitude", longitude, "speed", speed, "address", address);
    }

    /** Clicks the marker: the popup's text, position and offset. */
    private static String popup(BaiduMap map, int index) {
        map.performMarkerClick((Marker) map.getOverlays().get(index));
        InfoWindow popup = map.getShownInfoWindow();
        return ((TextView) popup.getBitmapDescriptor().getView()).getText() + " " + popup.getPosition() + " " + popup.getYOffset();
    }

    @Test
    public void showsTrackAndPopup() {
        BaiduMap map = show("stop_more", new JavaOnlyMap());
        // Overlay 0 is the dotted track line; the expected string fixes the order: line, start
        // marker at A, stop marker, marker at C, destination.
        assertTrue(((Polyline) map.getOverlays().get(0)).isDottedLine());
        assertEquals("[line [(30.0, 120.0), (30.005, 120.005), (30.005, 120.01)], texture indexes [0, 1, 2], "
                + "marker Bundle[{key=1}] at (30.0, 120.0), marker Bundle[{key=50}] at (30.001, 120.001), "
                + "marker Bundle[{key=50}] at (30.005, 120.01), marker Bundle[{key=100}] at (30.02, 120.02)]", map.getOverlays().toString());

        map.performMapLoaded();
        MapStatus camera = map.getMapStatus();
        // The target is the centre of the track's bounds: latitudes 30 to 30.005 give 30.0025 and
        // longitudes 120 to 120.01 give 120.005. The destination at 30.02 would shift it, so it is
        // left out.
        assertEquals(30.0025, camera.target.latitude, 1e-9);
        assertEquals(120.005, camera.target.longitude, 1e-9);
        // log2(36000) is about 15.14, so the zoom is expected near 14.34.
        assertEquals(Math.log(36000) / Math.log(2) - 0.8, camera.zoom, 0.01);

        // The popup over the marker at C shows its address and speed, then its position and a -25
        // offset.
        assertEquals("位置：C\n速度：31.0km/h (30.005, 120.01) -25", popup(map, 3));
        map.performMapClick(new LatLng(30, 121));
        assertNull(map.getShownInfoWindow());
    }

    @Test
    public void newDataReplacesTrack() {
        MapView view = (MapView) host().createView("RNTBaiduMap");
        String first = show(view, "stop_more", new JavaOnlyMap()).getOverlays().toString();
        // Setting data twice on one view must give the same overlays, so new data replaces the old
        // track instead of adding to it.
        assertEquals(first, show(view, "stop_more", new JavaOnlyMap()).getOverlays().toString());
    }

    @Test
    public void singleStopAndStartEndPopups() {
        BaiduMap map = show("stop_single", JavaOnlyMap.of("latitude", 30.003, "longitude", 120.004));
        // stop_single still gives five overlays, but overlay 2 sits at trackInfo's point instead
        // of the stop, and the camera centres there.
        assertEquals(5, map.getOverlays().size());
        assertEquals("marker Bundle[{key=50}] at (30.003, 120.004)", map.getOverlays().get(2).toString());
        map.performMapLoaded();
        assertEquals(new LatLng(30.003, 120.004), map.getMapStatus().target);
        // The start and destination popups show just the title, with a -120 offset.
        assertEquals("A (30.0, 120.0) -120", popup(map, 1));
        assertEquals("Home (30.02, 120.02) -120", popup(map, 4));
    }

    @Test
    public void playsBack() throws Exception {
        BaiduMap map = show("stop_more", new JavaOnlyMap());
        Marker car = (Marker) map.getOverlays().get(3);
        BaiduMapModule module = module("RNTBaiduMap");
        int[] moves = new int[2];
        module.playBack();
        await(() -> {
            LatLng at = car.getPosition();
            // On the first segment, A to B, latitude and longitude rise by 0.005 together, so
            // their offsets match and the heading is -45.
            if (at.latitude > 30 && at.latitude < 30.005) {
                assertEquals(at.latitude - 30, at.longitude - 120, 1e-6);
                assertEquals(-45, car.getRotate(), 0);
                moves[0]++;
            } else if (at.longitude > 120.005 && at.longitude < 120.0099) {
                assertEquals(30.005, at.latitude, 1e-9);
                assertEquals(-90, car.getRotate(), 0);
                moves[1]++;
            }
            return events("GetCurrent").size() == 2 && at.longitude > 120.0099;
        });
        assertTrue(moves[0] > 1 && moves[1] > 1);
        long end = System.currentTimeMillis() + 400;
        await(() -> System.currentTimeMillis() > end);
        // After 400 ms more there are still two events and the car is at C, so playback stops at
        // the end instead of looping.
        assertEquals(2, events("GetCurrent").size());
        assertTrue(car.getPosition().longitude > 120.0099);
        module.playBack();
        await(() -> events("GetCurrent").size() >= 4 && car.getPosition().longitude > 120.0099);
        // The second playBack starts again from segment 0, giving the indexes 0, 1, 0, 1.
        assertEquals("[{currentIndex=0}, {currentIndex=1}, {currentIndex=0}, {currentIndex=1}]", events("GetCurrent").toString());
    }

    @Test
    public void pauseAndResumeMidSegmentKeepOneLoopAndSpeed() throws Exception {
        BaiduMap map = show("stop_more", new JavaOnlyMap());
        Marker car = (Marker) map.getOverlays().get(3);
        BaiduMapModule module = module("RNTBaiduMap");
        module.playBack();
        long paused = System.currentTimeMillis() + 150;
        await(() -> System.currentTimeMillis() > paused);
        module.pause();
        // The test expects the car to reach C after two pause calls, so the second call is
        // expected to resume.
        module.pause();
        module.onSpeed();
        int[] lastSegmentSteps = new int[1];
        await(() -> {
            LatLng at = car.getPosition();
            if (at.latitude == 30.005 && at.longitude > 120.005 && at.longitude < 120.0099) {
                lastSegmentSteps[0]++;
            }
            return events("GetCurrent").size() >= 2 && at.longitude > 120.0099;
        });
        long end = System.currentTimeMillis() + 800;
        await(() -> System.currentTimeMillis() > end);
        // After 800 ms more there are still only two events, so pausing and resuming did not start
        // a second loop.
        assertEquals("[{currentIndex=0}, {currentIndex=1}]", events("GetCurrent").toString());
        // No poll finds the car inside the last segment, which the test takes as onSpeed's larger
        // step carrying through it.
        assertEquals("the last segment keeps the faster step", 0, lastSegmentSteps[0]);
    }
}
