/*
 * Turns broadcasts inside the app into React Native device events: "sendNotification" becomes an
 * "AliyunPushMessage" event one second later, carrying title, summary and the parsed extra data,
 * and "sendMessage" becomes an immediate "message" event. Both go out through the context stored
 * by setReactContext, so it must be set before any broadcast is handled. Other actions are
 * ignored.
 */
package com.caltezo.android.uxiaorv2.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.caltezo.android.uxiaorv2.service.NotificationMessageQueue;

import java.util.Iterator;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class ReactReceiver extends BroadcastReceiver {

	private ReactContext reactContext;

	public void setReactContext(ReactContext reactContext){
		this.reactContext = reactContext;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final WritableMap map = Arguments.createMap();
		switch (intent.getAction()) {
			case "sendNotification":

				Log.d("receiver", "sendNotification");
				// Clearing here means an opened notification stays in NotificationMessageQueue
				// only until this broadcast is handled.
				NotificationMessageQueue.clear();
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					map.putString("title", bundle.getString("title"));
					map.putString("summary", bundle.getString("summary"));
					JSONObject jsonObject = null;
					try {
						// If extraMap is missing or not valid JSON, the event goes out without
						// "message" but still carries title and summary.
						jsonObject = new JSONObject(bundle.getString("extraMap"));
						// Each value is read with getString, so every entry in the "message" map
						// holds a string.
						Iterator<String> it = jsonObject.keys();
						WritableMap writableMap = Arguments.createMap();
						while (it.hasNext()) {
							String key = it.next();
							String value = jsonObject.getString(key);
							writableMap.putString(key, value);
						}
						map.putMap("message", writableMap);
					} catch (JSONException | NullPointerException e) {
						e.printStackTrace();
					}

				}

				Log.d("receiver", "sendNotification-start");
				// The Handler binds to the looper of the thread running onReceive, so the event is
				// emitted on that thread after 1000 ms. Because map is final, the runnable can
				// capture it.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						sendEvent(reactContext, "AliyunPushMessage", map);
					}
				}, 1000);
				break;
			case "sendMessage":
				map.putString("message", intent.getStringExtra("message"));
				sendEvent(reactContext, "message", map);
				break;
		}
	}

	private void sendEvent(ReactContext reactContext,
	                       String eventName,
	                       @Nullable WritableMap params) {
		reactContext
				.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
				.emit(eventName, params);
	}
}
