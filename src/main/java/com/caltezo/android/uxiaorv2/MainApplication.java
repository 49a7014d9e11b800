/*
 * Starts the application: it stores itself in a static field, initialises the map SDK and the push
 * service, and registers one ReactReceiver for the sendNotification and sendMessage actions. The
 * same receiver object goes into UxiaorPackage through the React host's package list, so the push
 * module and the registered receiver share it.
 */
package com.caltezo.android.uxiaorv2;

import android.app.Application;
import android.content.IntentFilter;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.caltezo.android.uxiaorv2.modules.orientation.OrientationPackage;
import com.caltezo.android.uxiaorv2.modules.thumbnail.RNThumbnailPackage;
import com.caltezo.android.uxiaorv2.receiver.ReactReceiver;

import java.util.Arrays;
import java.util.List;

/**
 * <p>功能描述: 应用入口，注册 React 包与推送广播接收器</p>
 */
public class MainApplication extends Application implements ReactApplication {

    /**
     * Set in onCreate; newInstance returns null until then.
     */
    private static MainApplication instance;

    /**
     * 唯一的共享接收器，交给 AliyunPushModule
     */
    private final ReactReceiver reactReceiver = new ReactReceiver();

    /**
     * getPackages reads reactReceiver when the host asks for packages, so it gets the same object
     * that onCreate registers.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(
                    new OrientationPackage(),
                    new RNThumbnailPackage(),
                    new UxiaorPackage(reactReceiver)
            );
        }
    };

    public static MainApplication newInstance() {
        return instance;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SDKInitializer.initialize(this);
        PushServiceFactory.init(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("sendNotification");
        filter.addAction("sendMessage");
        // The receiver hears only the two actions added to the filter above.
        registerReceiver(reactReceiver, filter);
    }
}
