package com.youzan.androidsdk;

import android.content.Context;

import com.tencent.smtt.sdk.CookieManager;

/**
 * Stand-in for the shop SDK (not served here): the user's token, cleared with cookies on logout.
 */
public class YouzanSDK {
    private static YouzanToken sToken;

    public static void sync(Context context, YouzanToken token) {
        sToken = token;
    }

    public static void userLogout(Context context) {
        sToken = null;
        CookieManager.getInstance().removeAllCookie();
    }

    public static YouzanToken getToken() {
        return sToken;
    }
}
