package com.youzan.androidsdk.event;

import android.content.Context;

/**
 * Stand-in for the shop SDK's event raised when the shop page asks for the user.
 */
public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean needLogin);
}
