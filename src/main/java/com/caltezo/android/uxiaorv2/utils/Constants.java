package com.caltezo.android.uxiaorv2.utils;

public class Constants {

    /**
     * Full absolute URLs with scheme and host, not relative paths. The sign-in host is the
     * system property youzan.sso when it is set.
     */
    public static final String INIT_TOKEN =
            System.getProperty("youzan.sso", "https://uic.youzan.com") + "/sso/open/initToken";

    public static final String LOGIN =
            System.getProperty("youzan.sso", "https://uic.youzan.com") + "/sso/open/login";

    public static final String SHOP_URL = "https://j.youzan.com/jA-nV9";
}
