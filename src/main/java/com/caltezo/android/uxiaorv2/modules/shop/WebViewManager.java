/*
 * Provides the Youzan shop browser as a native React view and keeps its login state in step with
 * the app. Creating a view stores the view and its context in static fields, registers the manager
 * as ShopModule's listener and loads the shop URL. On an auth event the manager either logs in
 * with the stored user, asks JavaScript to log in through onLogin, or fetches a bare access token.
 * Both network paths sync the returned YouzanToken into the SDK and the view. Page titles reach
 * JavaScript as onGetTitle, and share events open the system share chooser.
 */
package com.caltezo.android.uxiaorv2.modules.shop;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.google.gson.Gson;
import com.caltezo.android.uxiaorv2.bean.LoginBean;
import com.caltezo.android.uxiaorv2.utils.Constants;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.Call;

public class WebViewManager extends SimpleViewManager<YouzanBrowser> implements ShopModule.OnRefreshWebListener {
    private static final String TAG = "WebViewManager";


    /**
     * Static so ShopModule and the callbacks can reach the latest view; each createViewInstance
     * overwrites both fields, so only the newest view is addressed.
     */
    public static ThemedReactContext mReactContext;
    public static YouzanBrowser mWebView;


    /**
     * The client credentials are sent with both login and initToken; kdt_id is sent only with
     * login.
     */
    private String client_secret = "YOUR_CLIENT_SECRET";
    private String client_id = "YOUR_CLIENT_ID";
    private String kdt_id = "YOUR_KDT_ID";

    /**
     * User identity set by onRefreshWeb and posted by login; these fields stay null until
     * JavaScript supplies them.
     */
    private String open_user_id;
    private String nick_name;
    private String telephone;


    private String access_token;
    private String cookie_key;
    private String cookie_value;
    /**
     * True once JavaScript has supplied a user; createViewInstance resets it to false, so a new
     * view starts logged out.
     */
    private boolean isLogin;


    @Override
    public void onRefreshWeb(ReadableMap map) {
        isLogin = true;
        open_user_id = map.getString("open_user_id");
        nick_name = map.getString("nick_name");
        telephone = map.getString("telephone");
        login();
    }

    @Override
    public String getName() {
        return "Youzan";
    }

    @Override
    protected YouzanBrowser createViewInstance(ThemedReactContext reactContext) {
        mReactContext = reactContext;
        // This registration is what lets ShopModule.toShop reach this manager.
        ShopModule.setOnRefreshWebListener(this);
        isLogin = false;
        mWebView = new YouzanBrowser(mReactContext);
        setupYouzan(mWebView);

        mWebView.loadUrl(Constants.SHOP_URL);

        return mWebView;
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        builder.put("onLogin", MapBuilder.of("registrationName", "onLogin"));
        builder.put("onGetTitle", MapBuilder.of("registrationName", "onGetTitle"));
        return builder.build();
    }

    private void setupYouzan(final YouzanBrowser browser) {
        browser.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                WritableMap params = Arguments.createMap();
                Log.e(TAG, "onPageFinished: " + webView.getTitle());
                // Each finished page load sends the current page title.
                params.putString("title", webView.getTitle());

                // Events are addressed to this view by its React tag from browser.getId().
                mReactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                        browser.getId(),
                        "onGetTitle",
                        params);
            }


        });

        browser.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean needLogin) {
                Log.e(TAG, "needLogin: " + needLogin);
                // There are three cases. If already logged in, login runs again. If the page needs
                // a login, JS is asked through onLogin. Otherwise initToken syncs a token holding
                // only the access token once it arrives.
                if (isLogin) {
                    login();
                }else {
                    if (needLogin) {
                        WritableMap params = Arguments.createMap();
                        mReactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                                browser.getId(),
                                "onLogin",
                                params);
                    } else {
                        Log.e(TAG, "call: initToken");
                        initToken();
                    }
                }
            }
        });

        browser.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel model) {
                // The share text is the description followed directly by the link, with no
                // separator; the goods title becomes the subject.
                String shareContent = model.getDesc() + model.getLink();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, model.getTitle());
                // NEW_TASK is set because the activity is started from the React context rather
                // than from an Activity.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                sendIntent.setType("text/plain");

                mReactContext.startActivity(sendIntent);
            }
        });
    }

    private void login() {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", client_id);
        map.put("client_secret", client_secret);
        map.put("kdt_id", kdt_id);
        map.put("open_user_id", open_user_id);
        map.put("telephone", telephone);
        map.put("nick_name", nick_name);
        Log.e(TAG, "login");
        // Posts the credentials, shop id and user fields as form parameters. On error only a log
        // line is written, and the view keeps its current token.
        OkHttpUtils.post().params(map).url(Constants.LOGIN).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e(TAG, "onError: " + e.toString());
            }

            @Override
            public void onResponse(String s, int i) {
                LoginBean loginBean = new Gson().fromJson(s, LoginBean.class);
                // Code 0 means success; any other code leaves the stored token fields unchanged.
                if (loginBean.getCode() == 0) {
                    LoginBean.DataBean data = loginBean.getData();
                    access_token = data.getAccess_token();
                    cookie_key = data.getCookie_key();
                    cookie_value = data.getCookie_value();

                    YouzanToken token = new YouzanToken();
                    token.setAccessToken(access_token);
                    token.setCookieKey(cookie_key);
                    token.setCookieValue(cookie_value);

                    // The token goes both to the SDK and to the current view held in mWebView.
                    YouzanSDK.sync(mReactContext, token);
                    mWebView.sync(token);
                }
            }
        });
    }

    /**
     * Requests a token using only the client credentials. On success it stores access_token and
     * syncs a token holding only it to both the SDK and this view.
     */
    private void initToken() {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", client_id);
        map.put("client_secret", client_secret);
        OkHttpUtils.post().params(map).url(Constants.INIT_TOKEN).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.e(TAG, "onError: " + e.toString());

            }

            @Override
            public void onResponse(String s, int i) {
                Log.e(TAG, "onResponse");
                LoginBean loginBean = new Gson().fromJson(s, LoginBean.class);
                // Unlike login, this path replaces only access_token, so cookie_key and
                // cookie_value keep whatever values they held before.
                if (loginBean.getCode() == 0) {
                    LoginBean.DataBean data = loginBean.getData();
                    access_token = data.getAccess_token();

                    YouzanToken token = new YouzanToken();
                    token.setAccessToken(access_token);
                    YouzanSDK.sync(mReactContext, token);
                    mWebView.sync(token);
                }
            }
        });
    }

}
