package com.youzan.androidsdkx5;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;

/**
 * Stand-in for the shop SDK's browser on the X5 WebView.
 */
public class YouzanBrowser extends WebView {
    private AbsAuthEvent mAuthEvent;
    private AbsShareEvent mShareEvent;
    private YouzanToken mToken;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public void subscribe(AbsAuthEvent event) {
        mAuthEvent = event;
    }

    public void subscribe(AbsShareEvent event) {
        mShareEvent = event;
    }

    public void sync(YouzanToken token) {
        mToken = token;
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public void pageGoBack() {
        goBack();
    }
}
