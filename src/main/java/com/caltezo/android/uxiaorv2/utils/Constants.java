package com.caltezo.android.uxiaorv2.utils;

public class Constants {

    /**
     * Full absolute URLs with scheme and host, not relative paths.
     */
    public static final String INIT_TOKEN = "https://uic.youzan.com/sso/open/initToken";

    public static final String LOGIN = "https://uic.youzan.com/sso/open/login";

    public static final String SHOP_URL = "https://j.youzan.com/jA-nV9";
}
