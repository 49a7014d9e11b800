package com.alibaba.sdk.android.man;

/**
 * Stand-in for the mobile analytics SDK's service.
 */
public class MANService {
    private final MANAnalytics mAnalytics = new MANAnalytics();

    public MANAnalytics getMANAnalytics() {
        return mAnalytics;
    }
}
