/*
 * Lets JavaScript drive the Youzan shop web view. Static state shared with WebViewManager links
 * the two classes: the manager registers itself as mOnRefreshWebListener when it creates its view,
 * and toShop forwards the user map to it to start a login. goBackPage uses the manager's static
 * mWebView, so both need a view to have been created first. logout ends the Youzan SDK user
 * session.
 */
package com.caltezo.android.uxiaorv2.modules.shop;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.youzan.androidsdk.YouzanSDK;

import javax.annotation.Nullable;

public class ShopModule extends ReactContextBaseJavaModule {
    private static final String TAG = "ShopModule";

    /**
     * Holds the last registered listener; each newly created shop view replaces it.
     */
    public static OnRefreshWebListener mOnRefreshWebListener;


    public static void setOnRefreshWebListener(OnRefreshWebListener onRefreshWebLister) {
        mOnRefreshWebListener = onRefreshWebLister;
    }

    public static void doRefreshBack(ReadableMap readableMap){
        mOnRefreshWebListener.onRefreshWeb(readableMap);
    }

    ReactContext reactContext;

    public ShopModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "YouzanShop";
    }

    @ReactMethod
    public void toShop(ReadableMap data) {
        // isLogin is compared as the string "true", not as a boolean; any other value leaves the
        // web view untouched.
        if(data.getString("isLogin").equals("true")){
            doRefreshBack(data);
        }
    }

    @ReactMethod
    public void goBackPage(){
        // Steps back only when the browser has history, so calling this on the first page does
        // nothing.
        if (WebViewManager.mWebView.pageCanGoBack()){
            WebViewManager.mWebView.pageGoBack();
        }
    }

    @ReactMethod
    public void logout(){
        YouzanSDK.userLogout(reactContext);
    }

    private void sendEvent(ReactContext reactContext, String eventName, @Nullable WritableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    public static interface OnRefreshWebListener{
        void onRefreshWeb(ReadableMap user);
    }

}
