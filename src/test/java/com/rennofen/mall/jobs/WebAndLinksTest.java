/*
 * Exercises the in-app browser and its script bridge, incoming web links handled by
 * SchemeActivity, ActionRouter's dispatch for each action type, and routes that require sign-in.
 * Page scripts are imitated by posting bridge JSON straight into the web view's registered script
 * interface, and answers are read back from the last script the web view evaluated. Started pages
 * are taken from the application's queue of started activities, and several tests then launch them
 * by hand or hand a new intent to an existing controller. Sign-in either goes through the SMS form
 * against the test shop server or uses the base class's signIn helper, and the local session is
 * cleared where a test needs a signed-out user again.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.AppTestBase;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.SchemeActivity;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.rennofen.mall.ui.main.activity.SearchActivity;
import com.rennofen.mall.ui.mine.activity.SettingActivity;
import com.rennofen.mall.util.UserSpHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import backend.ShopServer;

/**
 * The in-app web page and its script bridge, links that open the app (SchemeActivity),
 * the action router and the routes that need sign-in.
 */
public class WebAndLinksTest extends AppTestBase {

    @Before
    public void routerOnThisApp() throws Exception {
        // Points the router's static context at the current test application before each test, so
        // route navigations land in the started-activity queue that nextStarted reads.
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void agreementLinkOpensTheWebPageWhoseScriptReachesTheApp() {
        Activity login = launch(LoginMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginMobileActivity.class));
        click(login.findViewById(R.id.tv_read_agreement));
        Activity browser = follow(login);
        assertTrue(browser instanceof BrowserActivity);
        BridgeWebView web = first(browser.getWindow().getDecorView(), BridgeWebView.class);
        ShadowWebView page = shadowOf(web);
        // The agreement address is loaded with the client type, system and version appended as
        // query parameters; the loaded URL is the failure message so a mismatch shows what was
        // actually loaded.
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith(
                H5Urls.ANSWER_85_ALT_URL + "&merryClientType=Android&appSystem=110&appVersion=android-"));

        // the page loads and names itself; the bar keeps the title the app gave
        page.performSuccessfulPageLoadClientCallbacks();
        // The page reports its own title, yet the bar must still show the agreement title, and the
        // share icon stays hidden on this page.
        page.getWebChromeClient().onReceivedTitle(web, "answer");
        settle(100);
        assertNotNull(findText(browser, browser.getString(R.string.agreement)));
        assertFalse(browser.findViewById(R.id.iv_share).isShown());
        screenshot(browser, "web-agreement");

        // the page's script asks the app to open a goods page, and gets its answer
        fromPage(web, "{\"handlerName\":\"startApp\",\"callbackId\":\"cb_1\","
                + "\"data\":\"{\\\"actionType\\\":\\\"GOODS_ID\\\",\\\"actionValue\\\":\\\"101\\\"}\"}");
        Intent goods = nextStarted("the goods page");
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101, goods.getIntExtra("goodsId", 0));
        // The answer is sent back as script naming the callback id, which is how the page matches
        // it to its request.
        assertTrue(page.getLastEvaluatedJavascript().contains("cb_1"));

        fromPage(web, "{\"handlerName\":\"closePage\"}");
        assertTrue(browser.isFinishing());
    }

    @Test
    public void pageAskingForTheSignedOutUserGetsThemAfterSignIn() throws Exception {
        String mobile = "13900001050";
        ActivityController<BrowserActivity> controller = build(BrowserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("url", H5Urls.ANSWER_93_URL)).setup();
        BrowserActivity browser = controller.get();
        BridgeWebView web = first(browser.getWindow().getDecorView(), BridgeWebView.class);
        fromPage(web, "{\"handlerName\":\"getUserInfo\",\"callbackId\":\"cb_user\"}");

        // Asking for the user while signed out starts the sign-in page from the browser itself, so
        // the intent is read from the browser's shadow rather than the application's.
        Intent toLogin = shadowOf(browser).getNextStartedActivity();
        assertEquals(LoginMobileActivity.class.getName(), toLogin.getComponent().getClassName());
        Activity login = launch(LoginMobileActivity.class, toLogin);
        signInOn(login, mobile);

        // the sign-in page brings the same page back (it is a single task) with the member
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), back.getComponent().getClassName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), BrowserActivity.class), 0);
        // The single-task launch mode is checked in the manifest because the test relies on the
        // return delivering a new intent to the same browser, which newIntent then imitates.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        controller.newIntent(back);
        settle(100);
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The held request must be answered under its callback id with the member's number and
        // token, so nothing sent before sign-in is lost.
        assertTrue(answer, answer.contains("cb_user") && answer.contains(mobile) && answer.contains(UserSpHelper.getToken()));
    }

    @Test
    public void appLinksOpenThePageOfTheirAddress() {
        String mobile = "13900001051";
        String link = "https://h5.shop.example/activity/spring.html?share=1";
        // A VIEW intent in the browsable category resolves through the manifest, so this checks
        // that web links reach SchemeActivity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(SchemeActivity.class.getName(), handler.activityInfo.name);

        launch(SchemeActivity.class, view.setClass(RuntimeEnvironment.getApplication(), SchemeActivity.class));
        Intent web = nextStarted("the web page");
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        // The full link, query string included, is passed on unchanged as the url extra.
        assertEquals(link, web.getStringExtra("url"));
        Activity browser = launch(BrowserActivity.class, web);
        // Unlike the agreement page, a page opened from a link offers the share icon.
        assertTrue(browser.findViewById(R.id.iv_share).isShown());
        screenshot(browser, "web-link");

        // a bare link opens the main screen
        launch(SchemeActivity.class, linkTo("https://h5.shop.example"));
        assertEquals(MainActivity.class.getName(), nextStarted("the main screen").getComponent().getClassName());

        // a link carrying a member's token signs that member in
        signIn(mobile);
        String token = UserSpHelper.getToken();
        UserSpHelper.clearUserData();
        // Earlier tests left intents in the queue; clearing them keeps a stale one from satisfying
        // the later waits.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity scheme = launch(SchemeActivity.class, linkTo("https://h5.shop.example?token=" + token));
        // The wait needs both conditions because the scheme page first signs in from the token and
        // only then finishes.
        waitFor("the member from the link", () -> UserSpHelper.isLoggedIn() && scheme.isFinishing());
        assertEquals(mobile, UserSpHelper.getUser().getMobile());
    }

    @Test
    public void actionRouterOpensThePageOfEachActionType() {
        Intent search = dispatch("KEYWORD", "面膜");
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("面膜", search.getStringExtra("searchKeyWords"));
        Intent category = dispatch("CATEGORY_ID", "1");
        assertEquals(SearchActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(1, category.getIntExtra("categoryId", 0));
        Intent goods = dispatch("GOODS_ID", "102");
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(102, goods.getIntExtra("goodsId", 0));
        Intent store = dispatch("SHOP_ID", "11");
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(11, store.getIntExtra("shopId", 0));
        Intent web = dispatch("URL", H5Urls.ANSWER_93_URL);
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(H5Urls.ANSWER_93_URL, web.getStringExtra("url"));
        // a route that needs the user: found, then held for the sign-in
        Intent video = dispatch("VIDEO", "http://localhost/a.mp4");
        assertEquals(LoginMobileActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("/app/VideoPlayerActivity", video.getStringExtra("interceptor_path"));
        Intent beauty = dispatch("MEIRONG", "");
        assertEquals(MainActivity.class.getName(), beauty.getComponent().getClassName());
        // The beauty action ignores its empty value and opens the main screen on the facial tab.
        assertEquals(MainActivity.TAB_FACIAL, beauty.getIntExtra("position", -1));
        Intent app = dispatch("APP", "{\"android\":\"com.example.other\"}");
        // The APP action is passed on to SchemeActivity with its type kept as an extra, so the
        // other app is opened from there.
        assertEquals(SchemeActivity.class.getName(), app.getComponent().getClassName());
        assertEquals("APP", app.getStringExtra("actionType"));

        // an action type the app does not know opens nothing
        HomeItemsBean unknown = new HomeItemsBean();
        unknown.setActionType("NO_SUCH_TYPE");
        unknown.setActionValue("1");
        ActionRouter.dispatch(unknown);
        // The settle gives any page time to start before the empty queue is checked.
        settle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void routeNeedingSignInOpensTheSignInPageFirstAndTheRouteAfterwards() {
        String mobile = "13900001052";
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("position", MainActivity.TAB_MINE));
        settle(300);
        // The settings button on the mine tab goes through a route that requires sign-in.
        click(main.findViewById(R.id.my_setting));
        Intent toLogin = nextStarted("the sign-in page");
        assertEquals(LoginMobileActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("/mine/SettingActivity", toLogin.getStringExtra("interceptor_path"));

        Activity login = launch(LoginMobileActivity.class, toLogin);
        signInOn(login, mobile);
        // After sign-in the page held in interceptor_path opens on its own.
        assertEquals(SettingActivity.class.getName(), nextStarted("the settings").getComponent().getClassName());

        // signed in, the route opens at once
        ARouter.getInstance().build("/mine/SettingActivity").navigation();
        assertEquals(SettingActivity.class.getName(), nextStarted("the settings again").getComponent().getClassName());
    }

    private static Intent dispatch(String type, String value) {
        HomeItemsBean item = new HomeItemsBean();
        item.setActionType(type);
        item.setActionValue(value);
        ActionRouter.dispatch(item);
        // The action type doubles as the wait label, so a timeout names the dispatch that opened
        // nothing.
        return nextStarted(type);
    }

    private static Intent linkTo(String link) {
        // An explicit class with VIEW data reaches SchemeActivity directly, skipping the
        // resolution checked earlier.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), SchemeActivity.class);
    }

    /** A message from the page's script through the bridge, as the page would post it. */
    private static void fromPage(BridgeWebView web, String json) {
        ((BridgeWebView.Transport) shadowOf(web).getJavascriptInterface("AppJsBridgeTransport")).postMessage(json);
        settle(100);
    }

    private static void signInOn(Activity login, String mobile) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        click(login.findViewById(R.id.bt_getcode));
        waitFor("the SMS code", () -> ShopServer.lastSmsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(ShopServer.lastSmsCode(mobile));
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login.findViewById(R.id.bt_submit));
        waitFor("the sign-in", UserSpHelper::isLoggedIn);
    }

    private static Intent nextStarted(String what) {
        Intent[] got = new Intent[1];
        // The one-element array lets the polling lambda hand back the intent it consumed, because
        // each getNextStartedActivity call removes it from the queue.
        waitFor(what, () -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return got[0];
    }

    /** Signed in: the app's own pages get the member and the token through the bridge, a page of another site does not. */
    @Test
    public void onlyTheAppsOwnPagesGetTheSignedInMember() {
        signIn("13900001053");
        String token = UserSpHelper.getToken();
        // the newcomer page the server names at sign-in, on the server's own site
        assertTrue(userInfoAnswer(UserSpHelper.getActivityUrl()).contains(token));
        assertFalse(userInfoAnswer("https://news.example.org/today.html").contains(token));
    }

    /** Signed in: an APP action opens the other app by its link, which carries no session token. */
    @Test
    public void appActionOpensTheOtherAppWithoutTheToken() {
        signIn("13900001054");
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // Registering the package makes the other app count as installed, so the scheme page
        // offers to open it rather than not.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Activity scheme = launch(SchemeActivity.class, dispatch("APP", "{\"android\":\"other://com.example.other/open\"}"));
        // Opening another app waits for the user to confirm in a dialog.
        click(findText(scheme, scheme.getString(R.string.confirm)));
        Intent opened = shadowOf(scheme).getNextStartedActivity();
        assertEquals("com.example.other", opened.getData().getAuthority());
        // The link keeps the package in its authority and carries no token query parameter.
        assertNull(opened.getData().getQueryParameter("token"));
    }

    /** What the page at the address hears back when its script asks for the signed-in user. */
    private static String userInfoAnswer(String url) {
        ActivityController<BrowserActivity> controller = build(BrowserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("url", url)).setup();
        BridgeWebView web = first(controller.get().getWindow().getDecorView(), BridgeWebView.class);
        fromPage(web, "{\"handlerName\":\"getUserInfo\",\"callbackId\":\"cb_user\"}");
        // A new intent is delivered the same way as the return from sign-in in the earlier test,
        // so the request's answer is read after that step.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class));
        settle(100);
        // String.valueOf turns a missing answer into "null", so a page that gets no reply reads as
        // one without the token.
        return String.valueOf(shadowOf(web).getLastEvaluatedJavascript());
    }
}
