package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the mobile analytics SDK's analytics: it keeps the application, context, app
 * version, channel and user account given to it; its tracker records each hit under them.
 */
public class MANAnalytics {
    Application application;
    Context context;
    String appVersion;
    String channel;
    String userNick;
    String userId;
    private final MANTracker mDefaultTracker = new MANTracker(this);

    public void init(Application application, Context context) {
        this.application = application;
        this.context = context;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void updateUserAccount(String nick, String uid) {
        userNick = nick;
        userId = uid;
        System.out.println("MAN account: " + nick + " " + uid);
    }

    public void userRegister(String uid) {
        mDefaultTracker.record("register", java.util.Collections.singletonMap("uid", uid));
    }

    public MANTracker getDefaultTracker() {
        return mDefaultTracker;
    }

    public Application getApplication() {
        return application;
    }
}
