package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * Stand-in for the push SDK's service (not served here): it holds the account bound to this
 * device and answers each call through its callback.
 */
public class CloudPushService {
    private final Context mContext;
    private volatile String mAccount;

    public CloudPushService(Context context) {
        mContext = context;
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (account == null || account.isEmpty()) {
            callback.onFailed("INVALID_ACCOUNT", "account is empty");
            return;
        }
        mAccount = account;
        callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        String account = mAccount;
        mAccount = null;
        callback.onSuccess(account);
    }

    /** The account bound now, or null. */
    public String getAccount() {
        return mAccount;
    }
}
