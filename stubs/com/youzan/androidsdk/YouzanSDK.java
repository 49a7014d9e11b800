package com.youzan.androidsdk;

import android.content.Context;

/**
 * Stand-in for the shop SDK (not served here): it keeps the signed-in user's token.
 */
public class YouzanSDK {
    private static YouzanToken sToken;

    public static void sync(Context context, YouzanToken token) {
        sToken = token;
    }

    public static void userLogout(Context context) {
        sToken = null;
    }

    public static YouzanToken getToken() {
        return sToken;
    }
}
