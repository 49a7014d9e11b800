/*
 * Starts a local sign-in server and points the youzan.sso property at it. It then creates the
 * Youzan view, calls its page-finished callback and calls YouzanShop.toShop with a signed-in user.
 * After the looper runs, it prints the login post the server received and the shop cookie. Then it
 * shares a goods page, goes back one page in the view's history and logs out, printing the cookie
 * again.
 */
package com.caltezo.android.uxiaorv2.example;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.caltezo.android.uxiaorv2.MainApplication;
import com.caltezo.android.uxiaorv2.modules.shop.ShopModule;
import com.caltezo.android.uxiaorv2.stubs.SignInServer;
import com.facebook.react.bridge.JavaOnlyMap;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.caltezo.android.uxiaorv2.example.Examples.runLooperFor;
import static com.caltezo.android.uxiaorv2.utils.Constants.SHOP_URL;
import static org.robolectric.Shadows.shadowOf;

/** The shop browser and account, signed in on the sign-in server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopExample {

    @Test
    public void shop() throws Exception {
        SignInServer server = new SignInServer();
        // Set before the view and module are created, so the login post read back below reaches
        // this server.
        System.setProperty("youzan.sso", server.url());
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        System.out.println("== Youzan view: the page loads, asks for the user");
        YouzanBrowser view = (YouzanBrowser) app.getReactNativeHost().createView("Youzan");
        WebView page = (WebView) view.getView();
        // No page really loads here, so the WebView client's page-finished callback is called by
        // hand with the shop URL.
        shadowOf(page).getWebViewClient().onPageFinished(page, SHOP_URL);
        view.raise(true);
        System.out.println("== YouzanShop.toShop");
        ShopModule shop = (ShopModule) app.getReactNativeHost().getNativeModules().get("YouzanShop");
        shop.toShop(JavaOnlyMap.of("isLogin", "true", "open_user_id", "7",
                "nick_name", "Wang", "telephone", "139"));
        // Gives the login request and its cookie handling time to run before the server and cookie
        // store are read.
        runLooperFor(1500);
        System.out.println("posted: " + server.posted("/sso/open/login"));
        System.out.println("cookie: " + CookieManager.getInstance().getCookie(SHOP_URL) + "\n== share");
        String goods = SHOP_URL + "?goods=1";
        view.raise(new GoodsShareModel("Tea", "Green tea ", goods));
        System.out.println(shadowOf(app).getNextStartedActivity().toUri(0));
        // Two history entries give goBackPage a page to return to: from the goods page back to the
        // shop page.
        shadowOf(page).pushEntryToHistory(SHOP_URL);
        shadowOf(page).pushEntryToHistory(goods);
        System.out.println("== YouzanShop.goBackPage from " + view.getUrl());
        shop.goBackPage();
        System.out.println("page: " + view.getUrl() + "\n== YouzanShop.logout");
        shop.logout();
        System.out.println("cookie: " + CookieManager.getInstance().getCookie(SHOP_URL));
        server.stop();
    }
}
