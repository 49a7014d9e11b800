/*
 * Exposes Aliyun push account binding to JavaScript and replays queued notification data as a
 * local broadcast. The constructor hands the React context to the shared ReactReceiver.
 * bindAccount and unbindAccount get the global CloudPushService and only log the outcome, so
 * JavaScript gets no result back. dequeue reads the next entry from NotificationMessageQueue and
 * broadcasts it with the action sendNotification.
 */
package com.caltezo.android.uxiaorv2.modules.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.caltezo.android.uxiaorv2.receiver.ReactReceiver;
import com.caltezo.android.uxiaorv2.service.NotificationMessageQueue;

import java.util.Map;

import javax.annotation.Nullable;

public class AliyunPushModule extends ReactContextBaseJavaModule {
    private static final String TAG = "AliyunPush";

    private ReactReceiver receiver;
    ReactContext reactContext;

    public AliyunPushModule(ReactApplicationContext reactContext, ReactReceiver receiver) {
        super(reactContext);
        this.reactContext = reactContext;
        this.receiver = receiver;
        this.receiver.setReactContext(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void bindAccount(String account) {
        Log.i(TAG, "bindAccount ====== " + account);
        // If the push service is not available, no request is made and only a log line records it.
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        if (pushService != null) {
            pushService.bindAccount(account, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.i(TAG, "bindAccount success");
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.i(TAG, "unbindAccount failed");
                }
            });
        } else {
            Log.i(TAG, "CloudPushService is null");
        }
    }

    @ReactMethod
    public void unbindAccount(String account) {
        // Same lookup as bindAccount: without a push service, only a log line is written.
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        if (pushService != null) {
            pushService.unbindAccount(new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.i(TAG, "unbindAccount success:" + response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.i(TAG, "unbindAccount failed");
                }
            });
        } else {
            Log.i(TAG, "CloudPushService is null");
        }
    }

    private void sendEvent(String eventName, @Nullable WritableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    @ReactMethod
    public void dequeue() {
        // A null or empty entry means there is nothing to deliver, and the method returns without
        // broadcasting.
        Map<String,String> data = NotificationMessageQueue.peek();
        if (data == null || data.isEmpty()) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction("sendNotification");
        Bundle bundle = new Bundle();
        // Bundle keys mirror the queued map, except that "extra" is stored under extraMap; a key
        // missing from the map is put as a null string.
        bundle.putString("title",data.get("title"));
        bundle.putString("summary",data.get("summary"));
        bundle.putString("extraMap",data.get("extra"));
        intent.putExtras(bundle);
        // Sent through the React context as an ordinary broadcast, so it reaches whatever receiver
        // is registered for sendNotification.
        reactContext.sendBroadcast(intent);
    }

}
