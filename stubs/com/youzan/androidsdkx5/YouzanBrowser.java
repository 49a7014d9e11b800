package com.youzan.androidsdkx5;

import android.content.Context;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

/**
 * Stand-in for the shop SDK's browser on the X5 WebView.
 */
public class YouzanBrowser extends WebView {
    private AbsAuthEvent mAuthEvent;
    private AbsShareEvent mShareEvent;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public void subscribe(AbsAuthEvent event) {
        mAuthEvent = event;
    }

    public void subscribe(AbsShareEvent event) {
        mShareEvent = event;
    }

    /** Keeps the token as the SDK's and puts its cookie pair in the cookie store for this page. */
    public void sync(YouzanToken token) {
        YouzanSDK.sync(getContext(), token);
        if (token.getCookieKey() != null) {
            CookieManager.getInstance().setCookie(getUrl(), token.getCookieKey() + "=" + token.getCookieValue());
        }
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }

    public void pageGoBack() {
        goBack();
    }

    /**
     * The host's part: the shop page raises its share event for goods (a GoodsShareModel), or its
     * auth event for needLogin (a Boolean).
     */
    public void raise(Object event) {
        if (event instanceof GoodsShareModel) {
            mShareEvent.call(getContext(), (GoodsShareModel) event);
        } else {
            mAuthEvent.call(getContext(), (Boolean) event);
        }
    }
}
