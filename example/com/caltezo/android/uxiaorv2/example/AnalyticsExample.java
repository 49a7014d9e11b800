/*
 * Calls the AliyunAnalytics module in the order JavaScript would: init with the app version and
 * channel, then the user account, a registration, one event hit and one page hit. Each printed hit
 * then shows the version, channel and user it was sent under.
 */
package com.caltezo.android.uxiaorv2.example;

import com.caltezo.android.uxiaorv2.MainApplication;
import com.caltezo.android.uxiaorv2.modules.analytics.AliyunAnalyticsModule;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Analytics hits, printed by the SDK stand-in with the version, channel and user they went under. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsExample {

    @Test
    public void analytics() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AliyunAnalyticsModule analytics = (AliyunAnalyticsModule) app.getReactNativeHost().getNativeModules().get("AliyunAnalytics");
        System.out.println("== AliyunAnalytics");
        analytics.init("2.0.1", "xiaomi");
        analytics.updateUserAccount("lily", "u42");
        analytics.userRegister("u42");
        // The null note value checks that hits leave out null-valued keys, as the module test
        // expects.
        analytics.eventHit(JavaOnlyMap.of("action", "tap_track", "tripId", "t7", "note", null));
        analytics.pageHit("home", "trip", "1500", JavaOnlyMap.of("tripId", "t7"));
    }
}
