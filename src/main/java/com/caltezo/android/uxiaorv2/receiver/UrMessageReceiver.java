/*
 * Receives callbacks from the push SDK and passes them on within the app. A shown notification is
 * only logged. An opened notification is queued in NotificationMessageQueue and rebroadcast as
 * "sendNotification". A pushed message is rebroadcast as "sendMessage" for ReactReceiver.
 * setPackage limits both broadcasts to this app's own package.
 */
package com.caltezo.android.uxiaorv2.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.caltezo.android.uxiaorv2.service.NotificationMessageQueue;

import java.util.HashMap;
import java.util.Map;

public class UrMessageReceiver extends MessageReceiver {
	public static final String REC_TAG = "receiver";
	/**
	 *    推送通知的回调方法
	 */
	@Override
	public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
		if (extraMap != null) {
			for (Map.Entry<String, String> entry : extraMap.entrySet()) {
				Log.d(REC_TAG, "@Get diy param : Key=" + entry.getKey() + " , Value=" + entry.getValue());
			}
		} else {
			Log.d(REC_TAG, "@收到通知 && 自定义消息为空");
		}
		Log.d(REC_TAG, "收到一条推送通知 ： " + title);
	}

	/**
	 * 从通知栏打开通知的扩展处理
	 */
	@Override
	protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
		try {
			Log.d(REC_TAG, "打开一条推送通知 ： " + extraMap);
			// The queued map uses the key "extra", while the broadcast bundle uses "extraMap";
			// both hold the same raw JSON string.
			Map<String, String> message = new HashMap<>();
			message.put("title",title);
			message.put("summary",summary);
			message.put("extra",extraMap);
			// The entry is enqueued before the broadcast is sent, so it is already present when
			// ReactReceiver clears the queue.
			NotificationMessageQueue.enqueue(message);
			Intent intent = new Intent();
			intent.setAction("sendNotification");
			intent.setPackage(context.getPackageName());
			Bundle bundle = new Bundle();
			bundle.putString("title", title);
			bundle.putString("summary", summary);
			bundle.putString("extraMap", extraMap);
			intent.putExtras(bundle);
			context.sendBroadcast(intent);
		} catch (Exception e) {
			Log.d(REC_TAG, e.toString());
		}
	}

	/**
	 * 推送消息的回调方法
	 */
	@Override
	public void onMessage(Context context, CPushMessage cPushMessage) {
		try {
			Log.d(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle());
			Intent intent = new Intent();
			intent.setAction("sendMessage");
			intent.setPackage(context.getPackageName());
			intent.putExtra("message", cPushMessage.getContent());
			context.sendBroadcast(intent);
		} catch (Exception e) {
			Log.d(REC_TAG, e.toString());
		}
	}
}
