/*
 * Binds an account through the AliyunPush module and reads it back from the push service. It then
 * broadcasts a notification-opened intent and a message-received intent to the app's own package,
 * as the push channel would. Last, it unbinds the account, so the second print shows the binding
 * gone.
 */
package com.caltezo.android.uxiaorv2.example;

import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.caltezo.android.uxiaorv2.MainApplication;
import com.caltezo.android.uxiaorv2.modules.push.AliyunPushModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.caltezo.android.uxiaorv2.example.Examples.runLooperFor;

/** Push: the account, then the push channel opens a notification and sends a message. */
@RunWith(RobolectricTestRunner.class)
public class PushExample {

    @Test
    public void push() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AliyunPushModule push = (AliyunPushModule) app.getReactNativeHost().getNativeModules().get("AliyunPush");
        System.out.println("== AliyunPush");
        push.bindAccount("13800000000");
        System.out.println("bound account: " + PushServiceFactory.getCloudPushService().getAccount());
        // setPackage keeps the broadcast inside this app; the extras value is a JSON string that
        // carries a trip id.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra("title", "Trip ended").putExtra("summary", "12.5 km").putExtra("extras", "{\"tripId\":\"t7\"}"));
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra("title", "Alert").putExtra("content", "speeding on G4"));
        // Runs the main looper so both broadcasts are delivered and their results printed before
        // the account is unbound.
        runLooperFor(1200);
        push.unbindAccount("13800000000");
        System.out.println("bound account: " + PushServiceFactory.getCloudPushService().getAccount());
    }
}
