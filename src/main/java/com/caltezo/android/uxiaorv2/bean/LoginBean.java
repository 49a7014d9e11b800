/*
 * Holds the shop login reply: a numeric code, plus a data object with an access token and a cookie
 * key and value. Nothing in the class sets the fields, so they stay 0 or null unless filled from
 * outside.
 */
package com.caltezo.android.uxiaorv2.bean;

/**
 * <p>功能描述: 有赞登录接口返回</p>
 */
public class LoginBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private String cookie_key;
        private String cookie_value;

        public String getAccess_token() {
            return access_token;
        }

        public String getCookie_key() {
            return cookie_key;
        }

        public String getCookie_value() {
            return cookie_value;
        }
    }
}
