/*
 * Each JavaScript playback call posts an empty message with a fixed code from 10 to 14 to the
 * static handler in BaiduMapViewManager. That handler alone decides what each code does, so these
 * codes must stay matched to it. BaiduMapViewManager.mHandler must be assigned before any call.
 */
package com.caltezo.android.uxiaorv2.modules.baidumap;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * 将轨迹回放控制指令转发给地图视图的 Handler
 */
public class BaiduMapModule extends ReactContextBaseJavaModule {

    public BaiduMapModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript reaches these methods through this name.
        return "RNTBaiduMap";
    }

    @ReactMethod
    public void playBack() {
        // Codes map as playBack 10, pause 11, stopAnimate 12, onSpeed 13 and onReplay 14.
        BaiduMapViewManager.mHandler.sendEmptyMessage(10);
    }

    @ReactMethod
    public void pause() {
        BaiduMapViewManager.mHandler.sendEmptyMessage(11);
    }

    @ReactMethod
    public void stopAnimate() {
        BaiduMapViewManager.mHandler.sendEmptyMessage(12);
    }

    @ReactMethod
    public void onSpeed() {
        BaiduMapViewManager.mHandler.sendEmptyMessage(13);
    }

    @ReactMethod
    public void onReplay() {
        BaiduMapViewManager.mHandler.sendEmptyMessage(14);
    }

}
