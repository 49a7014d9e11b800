/*
 * Builds the app's own React modules and view managers. The receiver given to the constructor is
 * kept and passed only to AliyunPushModule; every other module gets just the React context. Each
 * call builds new instances, so the host decides how often modules are created.
 */
package com.caltezo.android.uxiaorv2;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.caltezo.android.uxiaorv2.download.DownloadModule;
import com.caltezo.android.uxiaorv2.modules.analytics.AliyunAnalyticsModule;
import com.caltezo.android.uxiaorv2.modules.baidumap.BaiduMapModule;
import com.caltezo.android.uxiaorv2.modules.baidumap.BaiduMapViewManager;
import com.caltezo.android.uxiaorv2.modules.oss.RNAliyunOSSModule;
import com.caltezo.android.uxiaorv2.modules.push.AliyunPushModule;
import com.caltezo.android.uxiaorv2.modules.shop.ShopModule;
import com.caltezo.android.uxiaorv2.modules.shop.WebViewManager;
import com.caltezo.android.uxiaorv2.receiver.ReactReceiver;

import java.util.Arrays;
import java.util.List;

/**
 * The app's own native modules and view managers.
 */
public class UxiaorPackage implements ReactPackage {

    /**
     * Shared with the application, which registers this same receiver for broadcasts.
     */
    private final ReactReceiver receiver;

    public UxiaorPackage(ReactReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The examples look these up by name as Download, AliyunAnalytics, RNTBaiduMap,
        // RNAliyunOSS, AliyunPush and YouzanShop.
        return Arrays.<NativeModule>asList(
                new DownloadModule(reactContext),
                new AliyunAnalyticsModule(reactContext),
                new BaiduMapModule(reactContext),
                new RNAliyunOSSModule(reactContext),
                new AliyunPushModule(reactContext, receiver),
                new ShopModule(reactContext)
        );
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The examples fetch the map view's manager under the name RNTBaiduMap.
        return Arrays.<ViewManager>asList(
                new BaiduMapViewManager(),
                new WebViewManager()
        );
    }
}
