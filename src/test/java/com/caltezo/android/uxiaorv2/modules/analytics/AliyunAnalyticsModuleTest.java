/*
 * Checks the analytics module against the SDK's default tracker. The hits list is cleared first,
 * then the init, account, registration, event and page calls are made, and exactly three hits must
 * follow.
 */
package com.caltezo.android.uxiaorv2.modules.analytics;

import com.alibaba.sdk.android.man.MANAnalytics;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.facebook.react.bridge.JavaOnlyMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static com.caltezo.android.uxiaorv2.Host.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AliyunAnalyticsModuleTest {

    @Test
    public void sendsEventAndPageHitsUnderVersionChannelAndUser() {
        AliyunAnalyticsModule analytics = module("AliyunAnalytics");
        MANAnalytics sdk = MANServiceProvider.getService().getMANAnalytics();
        List<Map<String, String>> hits = sdk.getDefaultTracker().getHits();
        hits.clear();

        analytics.init("2.0.1", "xiaomi");
        assertSame(RuntimeEnvironment.getApplication(), sdk.getApplication());
        analytics.updateUserAccount("lily", "u42");
        analytics.userRegister("u42");
        analytics.eventHit(JavaOnlyMap.of("action", "tap", "target", null));
        analytics.eventHit(null);
        analytics.pageHit("home", "trip", "1500", JavaOnlyMap.of("trip", "t7"));

        // The three hits are the registration, the tap event and the page; init, updateUserAccount
        // and eventHit(null) add none.
        assertEquals(3, hits.size());
        assertEquals("u42", hits.get(0).get("uid"));
        Map<String, String> event = hits.get(1);
        assertEquals("tap", event.get("action"));
        // A key with a null value is left out of the hit.
        assertFalse(event.containsKey("target"));
        assertEquals("2.0.1", event.get("_appVersion"));
        assertEquals("xiaomi", event.get("_channel"));
        assertEquals("u42", event.get("_userId"));
        Map<String, String> page = hits.get(2);
        // pageHit takes the referring page first and the page second: home then trip gives
        // _referPage home and _page trip, with the duration kept as the string 1500.
        assertEquals("trip", page.get("_page"));
        assertEquals("home", page.get("_referPage"));
        assertEquals("1500", page.get("_duration"));
        assertEquals("t7", page.get("trip"));
        // The page hit carries the nick set by updateUserAccount.
        assertEquals("lily", page.get("_userNick"));
    }
}
