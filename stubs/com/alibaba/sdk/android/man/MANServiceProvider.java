package com.alibaba.sdk.android.man;

/**
 * Stand-in for the mobile analytics SDK (not served here): hands out the one analytics service.
 */
public class MANServiceProvider {
    private static final MANService SERVICE = new MANService();

    public static MANService getService() {
        return SERVICE;
    }
}
