/*
 * Tests the Youzan shop view and the YouzanShop module against a local SignInServer that records
 * each form posted to its sign-on paths. The server is started once and its address placed in the
 * youzan.sso system property before any test runs. Tests cover page events, sign-in with its token
 * and cookie, back navigation, logout, and sharing goods through a send intent.
 */
package com.caltezo.android.uxiaorv2.modules.shop;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.caltezo.android.uxiaorv2.stubs.SignInServer;
import com.caltezo.android.uxiaorv2.utils.Constants;
import com.facebook.react.bridge.JavaOnlyMap;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static com.caltezo.android.uxiaorv2.Host.await;
import static com.caltezo.android.uxiaorv2.Host.events;
import static com.caltezo.android.uxiaorv2.Host.host;
import static com.caltezo.android.uxiaorv2.Host.module;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /** One server for the run: Constants reads its address once. */
    private static SignInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set once per class, before any test runs, so the address is in place whenever Constants
        // first reads youzan.sso.
        server = new SignInServer();
        System.setProperty("youzan.sso", server.url());
    }

    @Test
    public void pageEvents() throws Exception {
        YouzanBrowser view = (YouzanBrowser) host().createView("Youzan");
        WebView page = (WebView) view.getView();
        // A newly created view starts by loading the shop URL.
        assertEquals(Constants.SHOP_URL, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, Constants.SHOP_URL);
        // Finishing the page sends onGetTitle; the title reported here equals the shop URL.
        assertEquals("[{title=" + Constants.SHOP_URL + "}]", events("onGetTitle").toString());

        // Raising true passes onLogin straight to JavaScript; raising false instead starts token
        // setup against the server and adds no onLogin event.
        view.raise(true);
        assertEquals(1, events("onLogin").size());
        view.raise(false);
        // Token setup posts the client id to initToken; the SDK token then gets an access token
        // once the answer is read.
        await(() -> server.posted("/sso/open/initToken").size() == 1);
        assertEquals("YOUR_CLIENT_ID", server.posted("/sso/open/initToken").get(0).get("client_id"));
        await(() -> YouzanSDK.getToken() != null && YouzanSDK.getToken().getAccessToken() != null);
        assertEquals(1, events("onLogin").size());
    }

    @Test
    public void toShopSignsInThenBackAndLogout() throws Exception {
        YouzanBrowser view = (YouzanBrowser) host().createView("Youzan");
        ShopModule shop = module("YouzanShop");
        // A call with isLogin "false" posts nothing, which is why only the u7 sign-in appears
        // below.
        shop.toShop(JavaOnlyMap.of("isLogin", "false", "open_user_id", "u0"));
        shop.toShop(JavaOnlyMap.of("isLogin", "true", "open_user_id", "u7",
                "nick_name", "Li Lei", "telephone", "13800138000"));
        CookieManager cookies = CookieManager.getInstance();
        // The cookie appearing marks that sign-in has finished, so the posted form and token can
        // be checked.
        await(() -> cookies.getCookie(Constants.SHOP_URL) != null);
        List<Map<String, String>> posted = server.posted("/sso/open/login");
        assertEquals(1, posted.size());
        assertEquals("u7", posted.get(0).get("open_user_id"));
        assertEquals("Li Lei", posted.get(0).get("nick_name"));
        assertEquals("13800138000", posted.get(0).get("telephone"));
        assertEquals("YOUR_CLIENT_SECRET", posted.get(0).get("client_secret"));
        assertEquals("YOUR_KDT_ID", posted.get(0).get("kdt_id"));
        YouzanToken token = YouzanSDK.getToken();
        assertNotNull(token.getAccessToken());
        // The shop cookie is the token's cookie key and value joined by "=".
        assertEquals(token.getCookieKey() + "=" + token.getCookieValue(), cookies.getCookie(Constants.SHOP_URL));

        view.raise(false);
        // The list from posted() grows as forms arrive, so it is polled directly; raising false
        // while signed in repeats the same login form.
        await(() -> posted.size() == 2);
        assertEquals(posted.get(0), posted.get(1));

        WebView page = (WebView) view.getView();
        shadowOf(page).pushEntryToHistory(Constants.SHOP_URL);
        shadowOf(page).pushEntryToHistory(Constants.SHOP_URL + "?goods=1");
        shop.goBackPage();
        // After one step back the view has no earlier entry, so the second call does not go back
        // again; only one goBack is counted.
        shop.goBackPage();
        assertEquals(Constants.SHOP_URL, view.getUrl());
        assertEquals(1, shadowOf(page).getGoBackInvocations());

        // Logout clears both the SDK token and the shop cookie.
        shop.logout();
        assertNull(YouzanSDK.getToken());
        assertNull(cookies.getCookie(Constants.SHOP_URL));
    }

    @Test
    public void shareStartsSendIntent() {
        YouzanBrowser view = (YouzanBrowser) host().createView("Youzan");
        view.raise(new GoodsShareModel("Green tea", "Spring tea, 250 g ", "https://shop.test/g/1"));
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The description and URL are joined with nothing between them; the trailing space in the
        // description provides the gap.
        assertEquals("Spring tea, 250 g https://shop.test/g/1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Green tea", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The flags must be exactly NEW_TASK, with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, send.getFlags());
    }
}
