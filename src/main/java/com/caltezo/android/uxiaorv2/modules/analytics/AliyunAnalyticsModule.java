/*
 * Bridges the Alibaba Mobile Analytics (MAN) SDK to JavaScript as "AliyunAnalytics". Each method
 * fetches the MANService from MANServiceProvider and forwards to its analytics object. init is the
 * only call that gives the SDK the application and the React context, and it also sets the version
 * and the channel. Event and page-hit methods turn JavaScript maps into string-to-string maps and
 * drop keys whose values are null.
 */
package com.caltezo.android.uxiaorv2.modules.analytics;

import android.util.Log;

import com.alibaba.sdk.android.man.MANPageHitBuilder;
import com.alibaba.sdk.android.man.MANService;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.caltezo.android.uxiaorv2.MainApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>功能描述: AliyunAnalytics</p>
 */

public class AliyunAnalyticsModule extends ReactContextBaseJavaModule {

    /**
     * Handed to the SDK as its context during init.
     */
    ReactApplicationContext reactContext;

    public AliyunAnalyticsModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "AliyunAnalytics";
    }

    /**
     * 初始化Aliyun分析统计
     */
    @ReactMethod
    public void init(String buildVersion, String channelName) {
        MANService manService = MANServiceProvider.getService();
        // Only this method passes the application object and the React context to the SDK.
        manService.getMANAnalytics().init(MainApplication.newInstance(), this.reactContext);
        manService.getMANAnalytics().setAppVersion(buildVersion);
        manService.getMANAnalytics().setChannel(channelName);
    }

    /**
     * 绑定用户账号
     *
     * @param nick nick
     * @param uid  uid
     */
    @ReactMethod
    public void updateUserAccount(String nick, String uid) {
        MANService manService = MANServiceProvider.getService();
        // Ties later analytics to this nickname and user id.
        manService.getMANAnalytics().updateUserAccount(nick, uid);
    }

    /**
     * 手工用户注册
     *
     * @param uid uid
     */
    @ReactMethod
    public void userRegister(String uid) {
        MANService manService = MANServiceProvider.getService();
        manService.getMANAnalytics().userRegister(uid);
    }

    /**
     * 事件统计
     */
    @ReactMethod
    public void eventHit(ReadableMap map) {
        if (map != null) {
            MANService manService = MANServiceProvider.getService();
            ReadableMapKeySetIterator keySetIterator = map.keySetIterator();
            Map<String, String> attributes = new HashMap<>();
            while (keySetIterator.hasNextKey()) {
                String key = keySetIterator.nextKey();
                // Null values are skipped. Other values are read with getString, so callers should
                // send strings.
                if (!map.isNull(key))
                    attributes.put(key, map.getString(key));
            }
            // The raw key/value map is sent through the SDK's default tracker as a custom hit.
            manService.getMANAnalytics().getDefaultTracker().send(attributes);
        }
    }

    /**
     * 页面统计
     *
     * @param referPage       refer页面
     * @param currentPage     当前页面
     * @param durationOnPage  在页面停留的时间
     * @param eventParameters event
     */
    @ReactMethod
    public void pageHit(String referPage, String currentPage, String durationOnPage, ReadableMap eventParameters) {
        MANService manService = MANServiceProvider.getService();
        // 生成自定义MANPageHit -- 自定义页面
        MANPageHitBuilder pageHit = new MANPageHitBuilder(currentPage);
        pageHit.setReferPage(referPage); // 设置refer页面
        // The duration arrives as a string and is parsed: "1500" becomes 1500L. A non-numeric
        // string throws NumberFormatException out of this bridge method before anything is sent.
        pageHit.setDurationOnPage(Long.valueOf(durationOnPage)); // 设置页面停留时间
        if (eventParameters != null) {
            // 设置自定义的kv值
            ReadableMapKeySetIterator keySetIterator = eventParameters.keySetIterator();
            Map<String, String> parameters = new HashMap<>();
            while (keySetIterator.hasNextKey()) {
                String key = keySetIterator.nextKey();
                if (!eventParameters.isNull(key))
                    parameters.put(key, eventParameters.getString(key));
            }
            pageHit.setProperties(parameters);
        }
        // Logs the built hit at error level under the "aliyun" tag, using a build separate from
        // the one sent below.
        Log.e("aliyun", "pageHit: " + pageHit.build().toString());
        // 统计页面
        manService.getMANAnalytics().getDefaultTracker().send(pageHit.build());
    }
}
