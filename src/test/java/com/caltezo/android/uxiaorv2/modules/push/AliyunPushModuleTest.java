/*
 * Exercises the AliyunPush module through the push stubs: binding and unbinding an account, and
 * broadcasts that play the push channel. An opened notification becomes an AliyunPushMessage event
 * only after one second, and NotificationMessageQueue is empty once it is delivered. A received
 * message becomes a message event straight away.
 */
package com.caltezo.android.uxiaorv2.modules.push;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.caltezo.android.uxiaorv2.service.NotificationMessageQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static com.caltezo.android.uxiaorv2.Host.events;
import static com.caltezo.android.uxiaorv2.Host.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AliyunPushModuleTest {
    private AliyunPushModule push;

    @Before
    public void setUp() {
        push = module("AliyunPush");
    }

    /** Plays the push channel: a broadcast to the manifest's receiver. */
    private void pushChannel(String action, String... extras) {
        // Limiting the broadcast to the app's own package delivers it to the receiver declared in
        // the manifest.
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Extras come as name-value pairs, so an odd count would index past the end.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so idling runs the receiver before the
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openedNotificationReachesJavaScriptASecondLater() {
        push.bindAccount("13800000000");
        assertEquals("13800000000", PushServiceFactory.getCloudPushService().getAccount());
        push.unbindAccount("13800000000");
        assertNull(PushServiceFactory.getCloudPushService().getAccount());

        pushChannel(MessageReceiver.ACTION_NOTIFICATION_OPENED, "title", "Trip", "summary", "Car stopped", "extras", "{\"tripId\":\"7\"}");
        // Extras that are not JSON still give an event, but one without a message entry.
        pushChannel(MessageReceiver.ACTION_NOTIFICATION_OPENED, "title", "Plain", "summary", "no extras", "extras", "not json");
        // Nothing reaches JavaScript before the one-second delay has passed.
        assertTrue(events("AliyunPushMessage").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[{title=Trip, summary=Car stopped, message={tripId=7}}, {title=Plain, summary=no extras}]",
                events("AliyunPushMessage").toString());
        assertNull("queue cleared once delivered", NotificationMessageQueue.peek());

        // The queue is empty here, so this call adds no event; the count reaches three only after
        // the enqueue below.
        push.dequeue();
        Map<String, String> queued = new HashMap<>();
        queued.put("title", "Queued");
        queued.put("extra", "{}");
        NotificationMessageQueue.enqueue(queued);
        push.dequeue();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, events("AliyunPushMessage").size());
        assertTrue(events("AliyunPushMessage").get(2).toString().contains("title=Queued"));

        // With no extras at all the event carries only the title and summary.
        pushChannel(MessageReceiver.ACTION_NOTIFICATION_OPENED, "title", "Bare", "summary", "no extras at all");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("{title=Bare, summary=no extras at all}", events("AliyunPushMessage").get(3).toString());
    }

    @Test
    public void messageReachesJavaScript() {
        // A received message gives one event holding just its content; the title is not passed on.
        pushChannel(MessageReceiver.ACTION_MESSAGE_RECEIVED, "title", "Alert", "content", "speeding");
        assertEquals("[{message=speeding}]", events("message").toString());
    }
}
