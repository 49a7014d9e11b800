package com.alibaba.sdk.android.push;

/**
 * Stand-in for the push SDK's answer to a call.
 */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
