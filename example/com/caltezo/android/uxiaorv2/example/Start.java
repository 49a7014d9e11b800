package com.caltezo.android.uxiaorv2.example;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * The start: each example plays JavaScript's part against the app that Robolectric starts from
 * the manifest, and prints what JavaScript receives.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({
        DownloadExample.class,
        AnalyticsExample.class,
        PushExample.class,
        DeviceExample.class,
        ShopExample.class,
        OssExample.class,
        MapExample.class,
})
public class Start {
}
