/*
 * Draws a recorded vehicle track on a Baidu map inside React Native and animates a car marker
 * along it. setData reads a "locations" list from the JS prop and draws a speed-coloured dotted
 * polyline with start, stop, car and end markers. It also frames the camera once the map has
 * loaded. Playback is driven by messages 10 to 14 sent to the static mHandler, which flip isStart
 * and isStop, change DISTANCE or reset current, and then call moveLooper. The loop runs on the
 * executor thread, steps the marker between consecutive points with an 80 ms sleep per step, and
 * posts marker updates back to the main looper. current, isStart, isStop, DISTANCE and
 * _currentPoint are read and written from both threads, and tapping a marker opens a popup built
 * from _startPoint, _endPoint or _currentPoint.
 */
package com.caltezo.android.uxiaorv2.modules.baidumap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.caltezo.android.uxiaorv2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

/**
 * React Native view manager exposed as "RNTBaiduMap". The playback fields below are shared by the
 * main-thread handler and the executor thread.
 */
public class BaiduMapViewManager extends SimpleViewManager<MapView> {

    /**
     * Kept from createViewInstance so the executor thread can emit "GetCurrent" events and setData
     * can decode the stop icon from resources.
     */
    ThemedReactContext reactContext;

    private MapView _mapView;
    /**
     * Track points from the "locations" prop, in playback order; each element is a map with Double
     * latitude, longitude and speed, and current indexes into it.
     */
    private List _listData;
    private InfoWindow mInfoWindow;
    private TextView textView;
    /**
     * First track point; the start marker and its popup (its "address") come from it.
     */
    private Map _startPoint;
    /**
     * Set by setData to the last track point, then overwritten by the playback loop with the point
     * at current, so tapping the car shows the point being played.
     */
    private Map _currentPoint;
    /**
     * The "destination" map; it must hold latitude, longitude, title and a non-null trackInfo map.
     */
    private Map _endPoint;
    /**
     * When non-empty, it gives the position of the single stop marker for "stop_single" and the
     * camera target in onMapLoaded.
     */
    private Map _trackInfo;
    /**
     * The car marker; setData replaces it, and playback and setMoveMarker move it.
     */
    private Marker mMoveMarker;
    private Polyline mPolyline;
    private int _count;
    /**
     * Static, so it holds the handler made by the latest createViewInstance; messages 10 to 14
     * posted to it control playback.
     */
    public static Handler mHandler;
    /**
     * Playback moves the marker only while isStart is true and isStop is false; the initial pair
     * means stopped.
     */
    private boolean isStart = false;
    private boolean isStop = true;
    /**
     * Index of the point where the segment being animated starts; it survives between loops, so a
     * resumed loop continues from there.
     */
    private int current = 0;
    private static final int TIME_INTERVAL = 80;
    /**
     * Step length in degrees along a segment; static, so it is shared by every instance, and
     * messages 13 and 14 and setMoveMarker change it.
     */
    private static double DISTANCE = 0.001;
    /**
     * Each moveLooper call submits a new task. With one thread, the playback loops run one after
     * another, never two at once.
     */
    private Executor exec = Executors.newSingleThreadExecutor();
    /**
     * Each moveLooper call takes a new id. A loop whose id is no longer the latest ends before its
     * next segment, and one still queued ends at once, so the latest loop goes on from current.
     */
    private volatile int playId = 0;

    @Override
    public String getName() {
        // Name under which JS looks up this native view.
        return "RNTBaiduMap";
    }

    @Override
    protected MapView createViewInstance(final ThemedReactContext reactContext) {
        this.reactContext = reactContext;

        // Bound to the main looper, so handleMessage and every Runnable the loop posts run on the
        // UI thread.
        mHandler = new Handler(Looper.getMainLooper()){
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 10: // start move
                        // When play turns off, the loop started below parks the marker on the
                        // second-to-last point and exits.
                        isStart = !isStart;
                        // isStop becomes the opposite of isStart, so turning play on also
                        // unpauses: from the initial false and true, one message gives true and
                        // false and the new loop starts moving.
                        isStop = !isStart;

                        // The new loop takes a fresh playId, so any loop still running ends before
                        // its next segment.
                        moveLooper();

                        break;
                    case 11: //stop
                        // Only the pause flag flips; with isStart true, a pause makes the new loop
                        // exit at its isStop check, and a resume continues from current.
                        isStop = !isStop;

                        moveLooper();

                        break;
                    case 12:
                        // No loop is started here; a running loop sees the cleared flag only at
                        // its next segment, where it parks the marker on the second-to-last point
                        // and resets the state.
                        isStart = false;
                        break;
                    case 13:
                        // Each message 13 multiplies the step by ten until it equals 1, then the
                        // next one resets it to 0.001.
                        if (DISTANCE == 1) {
                            DISTANCE = 0.001;
                        } else {
                            DISTANCE = DISTANCE * 10;
                        }

                        break;
                    case 14: // 从头重新播放
                        // Forces play on and unpaused from the first point at base speed, whatever
                        // the earlier state.
                        current = 0;
                        DISTANCE = 0.001;
                        isStart = true;
                        isStop = false;

                        moveLooper();

                        break;
                    default:
                        break;
                }
            }
        };

        //地图的一些配置
        BaiduMapOptions options = new BaiduMapOptions();
        // Disables the tilt gesture on this map.
        options.overlookingGesturesEnabled(false);
        _mapView = new MapView(reactContext,options);
        //注册地图内组件的监听(maker)
        _mapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                textView = new TextView(reactContext);
                textView.setBackgroundResource(R.drawable.popup);
                textView.setPadding(20, 5, 20, 5);
                // Keys come from the bundles set in setData: 1 for start, 100 for end, and 50 for
                // the car and stop markers, so a tap on a stop marker also falls to the else
                // branch and shows _currentPoint.
                int key = marker.getExtraInfo().getInt("key");
                String infoText = null;
                LatLng position = null;
                int yOffset = 0;
                if (key == 1) {
                    infoText = String.valueOf(_startPoint.get("address"));
                    position = new LatLng((double)_startPoint.get("latitude"), (double)_startPoint.get("longitude"));
                    textView.setText(infoText);
                    // Start and end icons get a larger vertical offset than the car, which is
                    // anchored at its centre.
                    yOffset = -120;
                } else if (key == 100) {
                    infoText = String.valueOf(_endPoint.get("title"));
                    position = new LatLng((double)_endPoint.get("latitude"), (double)_endPoint.get("longitude"));
                    textView.setText(infoText);
                    yOffset = -120;
                } else {
                    String address = "位置：" + String.valueOf(_currentPoint.get("address"));
                    String speed = "速度：" + String.valueOf(_currentPoint.get("speed")) + "km/h";
                    position = new LatLng((double)_currentPoint.get("latitude"), (double)_currentPoint.get("longitude"));
                    infoText = address + "\n" + speed;
                    textView.setText(infoText);
                    yOffset = -25;
                }

                //为弹出的InfoWindow添加点击事件
                InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                    public void onInfoWindowClick() {
                    }
                };
                // fromView renders the TextView into a bitmap, so the popup is a static image, and
                // the empty listener makes taps on it do nothing.
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);
                //初始化信息窗，传入我们创建的View
                mInfoWindow = new InfoWindow(bitmapDescriptor, position, yOffset, listener);
                //显示InfoWindow
                _mapView.getMap().showInfoWindow(mInfoWindow);
                return false;
            }
        });
        //隐藏缩放控件
        _mapView.showZoomControls(false);
        return _mapView;
    }

    @ReactProp(name = "data")
    public void setData(MapView mapView, @Nullable ReadableMap data){
        // data must not be null; toHashMap turns JS numbers into Double, which is what the
        // (double) casts below rely on.
        Map info = data.toHashMap();
        // New data replaces the track, markers and popup drawn for the previous data.
        _mapView.getMap().clear();
        // At least one location is required, because the start point is read with get(0).
        _listData = (List)info.get("locations");
        _count = _listData.size();

        _startPoint = (Map)_listData.get(0);
        // With a single location, the start and current points are the same map.
        _currentPoint = (Map)_listData.get(_count - 1);
        _endPoint = (Map)data.toHashMap().get("destination");

        // Reads _listData, so it has to run after the list is assigned.
        setPolyline();

        //定义起点标记物
        LatLng point = new LatLng((double)_startPoint.get("latitude"), (double)_startPoint.get("longitude"));//定义Maker坐标点
        BitmapDescriptor bitMap = BitmapDescriptorFactory.fromResource(R.drawable.icon_start);//通过图片路劲创建一个描述类
        //通过Bundle传入相应的参数，落地(地图)接收
        Bundle bundle = new Bundle();
        bundle.putInt("key", 1);
        OverlayOptions option = new MarkerOptions()
                .position(point)  //设置坐标值
                .icon(bitMap)  //传递描述值
                .extraInfo(bundle)
                .draggable(false);  //设置是否可拖动
        _mapView.getMap().addOverlay(option);

        //绘制历史停留点
        _trackInfo = (Map)_endPoint.get("trackInfo");
        // "stop_more" adds a marker for each stopLocations entry, "stop_single" adds one at
        // trackInfo, and any other value adds none; stopLocations is read only when the type is
        // "stop_more".
        String sType = (String)info.get("checkType");
        List stopData = (List)info.get("stopLocations");
        if (sType.equals("stop_more") && stopData.size() != 0) {
            for (int i = 0; i < stopData.size(); i++) {
                Map prePoint = (Map)stopData.get(i);
                Bitmap bitMapTemp1 = BitmapFactory.decodeResource(reactContext.getResources(), R.drawable.stop);
                // The stop icon is decoded and scaled to 76 by 104 pixels for each marker.
                BitmapDescriptor bitMap1 = BitmapDescriptorFactory.fromBitmap(zoomImg(bitMapTemp1, 76, 104));
                LatLng point1 = new LatLng((double)prePoint.get("latitude"), (double)prePoint.get("longitude"));

                Bundle bundle1 = new Bundle();
                bundle1.putInt("key", 50);

                OverlayOptions option1 = new MarkerOptions()
                        .position(point1)
                        .flat(true)
                        .anchor(0.5f, 0.5f)
                        .icon(bitMap1)
                        .draggable(false)
                        .extraInfo(bundle1);
                _mapView.getMap().addOverlay(option1);
            }
        } else if (sType.equals("stop_single") && !_trackInfo.isEmpty()) {
            LatLng point1 = new LatLng((double)_trackInfo.get("latitude"), (double)_trackInfo.get("longitude"));
            Bitmap bitMapTemp2 = BitmapFactory.decodeResource(reactContext.getResources(), R.drawable.stop);
            BitmapDescriptor bitMap1 = BitmapDescriptorFactory.fromBitmap(zoomImg(bitMapTemp2, 76, 104));

            Bundle bundle1 = new Bundle();
            bundle1.putInt("key", 50);

            OverlayOptions option1 = new MarkerOptions()
                    .position(point1)
                    .flat(true)
                    .anchor(0.5f, 0.5f)
                    .icon(bitMap1)
                    .draggable(false)
                    .extraInfo(bundle1);
            _mapView.getMap().addOverlay(option1);
        }

        //绘制当前代表位置的Marker
        LatLng cPoint = new LatLng((double)_currentPoint.get("latitude"), (double)_currentPoint.get("longitude"));//定义Maker坐标点
        BitmapDescriptor cBitMap = BitmapDescriptorFactory.fromResource(R.drawable.annotation_car);//通过图片路劲创建一个描述类
        //通过Bundle传入相应的参数，落地(地图)接收
        Bundle cBundle = new Bundle();
        // Key 50 makes a tap on the car show address and speed of the point at current.
        cBundle.putInt("key", 50);
        OverlayOptions cOption = new MarkerOptions()
                .position(cPoint)
                .flat(true)  //此属性将使得地图旋转时marker 仍然保持正确的角度显示
                .anchor(0.5f, 0.5f)
                .icon(cBitMap)
                .draggable(false)  //设置是否可拖动
                .extraInfo(cBundle);
        // addOverlay returns the created overlay; it is kept as a Marker so playback can move and
        // rotate it.
        mMoveMarker = (Marker) _mapView.getMap().addOverlay(cOption);  //定义可移动的Marker

        //地图加载完成后回调函数
        _mapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                MapStatusUpdate msu = null;
                if (_trackInfo.isEmpty()) {
                    builder.include(new LatLng((double)_startPoint.get("latitude"), (double)_startPoint.get("longitude")));
                    builder.include(new LatLng((double)_currentPoint.get("latitude"), (double)_currentPoint.get("longitude")));
                    // Without trackInfo the bounds span the start and last points, and zooming out
                    // by 0.8 levels leaves a margin around them.
                    msu = MapStatusUpdateFactory.zoomBy(-0.8f);
                } else {
                    builder.include(new LatLng((double)_trackInfo.get("latitude"), (double)_trackInfo.get("longitude")));
                    // With trackInfo the bounds hold one point, so the view centres on it and then
                    // zooms in by 6 levels.
                    msu = MapStatusUpdateFactory.zoomBy(6);
                }
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
                _mapView.getMap().setMapStatus(mapStatusUpdate);
                // Applied after the bounds update because zoomBy is relative to the zoom level
                // that update leaves.
                _mapView.getMap().setMapStatus(msu);
            }
        });

        // 监听地图点击
        _mapView.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Any tap on the map closes the open popup; mInfoWindow is still null if no marker
                // has been tapped yet.
                _mapView.getMap().hideInfoWindow(mInfoWindow);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        //定义终点标记物
        LatLng pointEnd = new LatLng((double)_endPoint.get("latitude"), (double)_endPoint.get("longitude"));//定义Maker坐标点
        BitmapDescriptor bitMapEnd = BitmapDescriptorFactory.fromResource(R.drawable.icon_end);//通过图片路劲创建一个描述类
        //通过Bundle传入相应的参数，落地(地图)接收
        Bundle bundleEnd = new Bundle();
        // Key 100 makes a tap show the destination's title.
        bundleEnd.putInt("key", 100);
        OverlayOptions optionEnd = new MarkerOptions()
                .position(pointEnd)  //设置坐标值
                .icon(bitMapEnd)  //传递描述值
                .extraInfo(bundleEnd)
                .draggable(false);  //设置是否可拖动
        _mapView.getMap().addOverlay(optionEnd);
    }

    /**
     * Scales to exactly newWidth by newHeight, ignoring aspect ratio; for example, a 38 by 52
     * bitmap gets scale factors 2.0 and 2.0, and a 152 by 208 one gets 0.5 and 0.5.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth ,int newHeight){
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float)newWidth)/width;
        float scaleHeight = ((float)newHeight)/height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    /**
     * 绘制历史轨迹方法
     */
    void setPolyline(){
        BitmapDescriptor mRedTexture = BitmapDescriptorFactory.fromAsset("Icon_road_red_arrow.png");
        BitmapDescriptor mGreenTexture = BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png");
        BitmapDescriptor mYellowTexture = BitmapDescriptorFactory.fromAsset("Icon_road_yellow_arrow.png");

        //一条polyline中设置多个颜色分段时所需要加载的纹理图片资源列表
        List<BitmapDescriptor> colorTextureList = new ArrayList<>();
        colorTextureList.add(mRedTexture);
        colorTextureList.add(mYellowTexture);
        colorTextureList.add(mGreenTexture);

        List<LatLng> points = new ArrayList<>();  //定义坐标数据的集合
        List<Integer> colorList = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        //遍历接口数据构建点数据
        for (int i = 0; i < _listData.size(); i++) {
            Map obj = (Map) _listData.get(i);
            Double latitude = (Double)obj.get("latitude");
            Double longitude = (Double)obj.get("longitude");
            points.add(new LatLng(latitude, longitude));
            //设置Polyline的颜色分段
            Double speed = (Double)obj.get("speed");
            // Speed bands: 0 up to below 10 gives red, 10 to 30 inclusive gives yellow, and
            // anything else, including above 30 or negative, gives green; for example, 30 gives 1
            // and 30.5 gives 2. speed must not be null.
            if (speed >= 0 && speed < 10) {
                colorList.add(0);
            } else if (speed >= 10 && speed <= 30){
                colorList.add(1);
            } else {
                colorList.add(2);
            }
        }

        // One texture index per point, in the same order as points.
        OverlayOptions mOverlayOptions = new PolylineOptions()
                .width(20)
                .dottedLine(true)
                .points(points)
                .customTextureList(colorTextureList)  //设置分段颜色
                .textureIndex(colorList);
        // Kept so getAngle(int) can read the drawn points.
        mPolyline = (Polyline) _mapView.getMap().addOverlay(mOverlayOptions);

    }

    /**
     * Places the car on the point at index and resets to the stopped state with current 0 and base
     * speed, so the next play starts from the first point.
     */
    public void setMoveMarker(int index) {
        Map dataEnd = (Map) _listData.get(index);
        Double latEnd = (Double)dataEnd.get("latitude");
        Double lngEnd = (Double)dataEnd.get("longitude");
        LatLng endPoint = new LatLng(latEnd, lngEnd);
        mMoveMarker.setPosition(endPoint);
        current = 0;
        isStop = true;
        isStart = false;
        DISTANCE = 0.001;
    }

    /**
     * 在后台线程中沿轨迹逐段移动标记
     */
    public void moveLooper() {
        // Taken on the calling thread before the task is queued, so an older loop sees a newer id
        // as soon as this call returns.
        final int id = ++playId;
        exec.execute(new Runnable() {
            @Override
            public void run() {
                while (id == playId) {
                    // Ends once current reaches the last index; a track with a single point ends
                    // at once.
                    if (current < _listData.size() - 1) { //如果尚未到终点
                        WritableMap params = Arguments.createMap();
                        // Sent as a string on every pass, including a pass that then stops or
                        // pauses.
                        params.putString("currentIndex", "" + current);
                        sendEvent(reactContext, "GetCurrent", params);

                        _currentPoint = (Map)_listData.get(current);
                        if (isStart) {
                            if (isStop) { //判断是否停止
                                break;
                            } else {
                                final int index = current;
                                Map data = (Map) _listData.get(current);
                                Double lat = (Double)data.get("latitude");
                                Double lng = (Double)data.get("longitude");
                                final LatLng startPoint = new LatLng(lat, lng);
                                // Snaps the car to the segment start before stepping, even if the
                                // previous segment ended short of this point.
                                mMoveMarker.setPosition(startPoint);
                                Map dataEnd = (Map) _listData.get(current + 1);
                                Double latEnd = (Double)dataEnd.get("latitude");
                                Double lngEnd = (Double)dataEnd.get("longitude");
                                final LatLng endPoint = new LatLng(latEnd, lngEnd);

                                //更新马克点中具体点的方向(可优化)
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (_mapView != null) {
                                            mMoveMarker.setRotate((float) getAngle(startPoint, endPoint));
                                        }
                                    }
                                });
                                //获得起点与终点的斜率
                                double slope = getSlope(startPoint, endPoint);
                                //是不是正向的标示（向上设为正向）
                                boolean isYReverse = startPoint.latitude > endPoint.latitude;
                                boolean isXReverse = startPoint.longitude > endPoint.longitude;
                                // The segment line is lat = slope·lng + intercept, so a step's
                                // longitude is (lat − intercept) / slope.
                                double intercept = getInterception(slope, startPoint);
                                // Signs are flipped so that subtracting the distance moves toward
                                // the end point; for example, from (30.0, 120.0) to (30.003,
                                // 120.004) the slope is 0.75, the y distance is 0.0006 and the x
                                // distance is 0.0008, and latitude grows, so yMoveDistance is
                                // −0.0006 and j rises by 0.0006 per step.
                                double xMoveDistance = isXReverse ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);
                                double yMoveDistance = isYReverse ? getYMoveDistance(slope) : -1 * getYMoveDistance(slope);
                                // 循环轨迹中的点
                                double j = startPoint.latitude;
                                double k = startPoint.longitude;
                                while (true) {
                                    // The XOR flips each comparison when moving south or west; for
                                    // the sloped case k never changes, so only latitude ends it.
                                    // In the example, j goes 30.0, 30.0006, and so on until it
                                    // passes 30.003, which is about six posted positions.
                                    if ((j > endPoint.latitude ^ isYReverse) || (k > endPoint.longitude ^ isXReverse)) {
                                        break;
                                    }
                                    LatLng latLng;
                                    // Vertical segment: longitude stays fixed and only latitude
                                    // steps.
                                    if (slope == Double.MAX_VALUE) {
                                        latLng = new LatLng(j, k);
                                        j = j - yMoveDistance;
                                    } else if (slope == 0) {
                                        // Horizontal segment: latitude stays fixed, and the point
                                        // posted is already one step past k.
                                        latLng = new LatLng(j, k - xMoveDistance);
                                        k = k - xMoveDistance;
                                    } else {
                                        latLng = new LatLng(j, ((j - intercept) / slope));
                                        j = j - yMoveDistance;
                                    }
                                    final LatLng finalLatLng = latLng;
                                    // A point of exactly (0, 0) is not posted, and the loop goes
                                    // on to the next step without sleeping.
                                    if (finalLatLng.latitude == 0 && finalLatLng.longitude == 0) {
                                        continue;
                                    }
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (_mapView != null) {
                                                mMoveMarker.setPosition(finalLatLng);
                                            }
                                        }
                                    });

                                    try {
                                        // Pace is one step of DISTANCE degrees per 80 ms, so
                                        // message 13 speeds playback by moving farther per step,
                                        // not by stepping more often.
                                        Thread.sleep(TIME_INTERVAL);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // A replay during this segment has set current back to 0 for the
                                // loop it started.
                                if (current != index) break;
                                // After the last segment, the state is reset with the car on the
                                // end point, and playback stops.
                                if (current == _listData.size() - 2) {
                                    setMoveMarker(_listData.size() - 1);
                                    break;
                                }
                                // Pause, stop and newer-loop checks happen only at the top of the
                                // outer loop, so they take effect between segments, not in the
                                // middle of one.
                                current++;
                            }
                        } else {
                            setMoveMarker(_listData.size() - 2);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        });
    }

    /**
     * 根据点获取图标转的角度
     */
    private double getAngle(int startIndex) {
        // Needs a following point on the polyline; otherwise it throws.
        if ((startIndex + 1) >= mPolyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = mPolyline.getPoints().get(startIndex);
        LatLng endPoint = mPolyline.getPoints().get(startIndex + 1);
        return getAngle(startPoint, endPoint);
    }

    /**
     * 根据点获取图标转的角度
     */
    private double getAngle(LatLng fromPoint, LatLng toPoint) {
        double slope = getSlope(fromPoint, toPoint);
        if (slope == Double.MAX_VALUE) {
            if (toPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        float deltAngle = 0;
        // Adds 180 when latitude change and slope differ in sign; for example, slope 1 heading
        // northeast gives 45 − 90 = −45, and heading southwest gives 45 + 180 − 90 = 135, so north
        // is 0 and angles grow counterclockwise.
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        // At slope 0 the product above is 0, so the formula always gives −90; this check returns
        // 90 for westward motion.
        if (slope == 0) {
            if (toPoint.longitude > fromPoint.longitude) {
                return -90;
            } else {
                return 90;
            }
        }

        return angle;
    }

    /**
     * 根据点和斜率算取截距
     */
    private double getInterception(double slope, LatLng point) {

        // Intercept b of lat = slope·lng + b through the given point.
        double interception = point.latitude - slope * point.longitude;
        return interception;
    }

    /**
     * 算取斜率
     */
    private double getSlope(LatLng fromPoint, LatLng toPoint) {
        // Double.MAX_VALUE marks a vertical segment, and callers compare against it with ==.
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }
        // Latitude is treated as y and longitude as x.
        double slope = ((toPoint.latitude - fromPoint.latitude) / (toPoint.longitude
                - fromPoint.longitude));
        return slope;

    }

    /**
     * 计算每次X轴移动的距离
     */
    private double getXMoveDistance(double slope) {
        // For a vertical or horizontal segment, the whole step goes on one axis.
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        // Works out to DISTANCE / √(1 + slope²), the longitude part of a step of length DISTANCE;
        // with slope 0.75 it is 0.001 / 1.25 = 0.0008.
        return Math.abs((DISTANCE * 1 / slope) / Math.sqrt(1 / (slope * slope) + 1));
    }

    /**
     * 计算每次Y轴移动的距离
     */
    private double getYMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        // The latitude part of the same step: with slope 0.75 it is 0.00075 / 1.25 = 0.0006, and
        // 0.0006² + 0.0008² = 0.001².
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params) {
        // Emits through RCTDeviceEventEmitter, where JS listeners subscribe by event name.
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
