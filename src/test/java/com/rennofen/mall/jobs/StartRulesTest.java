package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.rennofen.mall.AppTestBase;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.utils.MultiLanguageUtil;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.GuideActivity;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.SplashActivity;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.cart.fragment.CartFragment;
import com.rennofen.mall.ui.facial.fragment.BeautyFragment;
import com.rennofen.mall.ui.live.fragment.CommunityMenuFragment;
import com.rennofen.mall.ui.main.fragment.HomeFragment;
import com.rennofen.mall.ui.mine.fragment.FristLoginGiftFragment;
import com.rennofen.mall.ui.mine.fragment.MineMenuFragment;
import com.rennofen.mall.util.UserSpHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start's rules beside AppStartTest: the five main tabs, the agreement's disagree button, the
 * double back press that exits, the returning user's start page, and the click limiter.
 */
public class StartRulesTest extends AppTestBase {

    /**
     * Points the router's static context at this test's application before each test. Robolectric
     * gives every test a fresh application, and routes opened with an older one would not reach
     * this test's shadows.
     */
    @Before
    public void routerOnThisApp() throws Exception {
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachMainTabShowsItsOwnPage() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The names, titles and pages arrays run in parallel, so an entry at one index must match
        // in all three.
        String[] names = {"home", "discovery", "beauty", "cart", "mine"};
        int[] titles = {R.string.main, R.string.main_tab_discovery, R.string.facial, R.string.cart, R.string.main_tab_mine};
        Class<?>[] pages = {HomeFragment.class, CommunityMenuFragment.class, BeautyFragment.class, CartFragment.class, MineMenuFragment.class};
        // Walks the tabs from mine back to home.
        for (int i = 4; i >= 0; i--) {
            click(tab(main, main.getString(titles[i])));
            // Gives the tab switch time to commit before the fragments are counted.
            settle(800);
            List<Fragment> shown = shownPages(main);
            // Exactly one page may be visible in the container; the other tabs must be hidden, not
            // just covered.
            assertEquals(names[i], 1, shown.size());
            assertTrue(names[i], pages[i].isInstance(shown.get(0)));
            // isShown also needs every ancestor to be visible, so a page inside a hidden parent
            // fails here.
            assertTrue(names[i], shown.get(0).getView().isShown());
            screenshot(main, "start-tab-" + names[i]);
        }
        // back on the mine tab, a signed-out user is invited to sign in
        click(tab(main, main.getString(R.string.main_tab_mine)));
        settle(300);
        assertNotNull(findText(main, "登录/注册"));
    }

    /** A new member: the tabs show the backend's unread count, and the first-login gift is offered and received. */
    @Test
    public void newMemberSeesTheUnreadCountAndReceivesTheFirstLoginGift() throws Exception {
        signIn("13900017001");
        // The count comes straight from the backend, and it must be above zero so the badge check
        // below has a real number to find.
        int unread = ApiRequests.getApiService().getTotalUnReadCountByUuid().blockingFirst().getData().getTotalUnReadCount();
        assertTrue(unread > 0);
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        for (Class<?> page : new Class<?>[]{HomeFragment.class, CartFragment.class, MineMenuFragment.class}) {
            // Badges fill in asynchronously, so each page is polled until its badge shows the
            // backend's count.
            waitFor(page.getSimpleName() + "'s unread badge", () -> {
                Fragment f = page(main, page);
                // page returns null until the fragment has its view, so a page not yet built just
                // keeps the wait going.
                TextView badge = f == null ? null : (TextView) f.getView().findViewById(R.id.tv_unreadnum);
                return badge != null && badge.getVisibility() == View.VISIBLE && String.valueOf(unread).equals(badge.getText().toString());
            });
        }
        waitFor("the first-login gift", () -> page(main, FristLoginGiftFragment.class) != null);
        screenshot(main, "start-unread-first-login-gift");

        settle(600);
        click(page(main, FristLoginGiftFragment.class).getView().findViewById(R.id.iv_dh));
        // Needs both the local first-login flag cleared and the gift page removed.
        waitFor("the gift received", () -> !UserSpHelper.isFirstLogin() && page(main, FristLoginGiftFragment.class) == null);
        // Read back from the backend, not from anything the app has cached.
        assertEquals(1100, ApiRequests.getApiService().getUserInfo().blockingFirst().getData().getTotalCredit());
        // the gift's page opens: one the backend serves
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertTrue(served(browser.getStringExtra("url")).contains("<title>新人礼</title>"));
    }

    /** The page at the address, as the backend serves it. */
    static String served(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void disagreeingWithTheAgreementLeavesTheApp() {
        SplashActivity splash = launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        waitFor("the user agreement", () -> findText(splash, "不同意") != null);
        // Clicks the disagree button in the root of the dialog that holds the text.
        click(findText(splash, "不同意").getRootView().findViewById(R.id.bt_disagree));
        assertTrue(splash.isFinishing());
        // No next activity means the app closes rather than moving on.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The default true is returned when the flag is unset, so the agreement is asked again on
        // the next start.
        assertTrue(SPUtils.getInstance().getBoolean("SP_FIRST_IN", true));
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsFromTheSplash() {
        SplashActivity splash = launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        String hint = splash.getString(R.string.double_exit);

        splash.onBackPressed();
        settle(50);
        // The first press only shows the exit hint.
        assertEquals(hint, ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());

        // a second press more than two seconds later only shows the hint again
        settle(2100);
        int toasts = ShadowToast.shownToastCount();
        splash.onBackPressed();
        settle(50);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(splash.isFinishing());

        // Comes right after the previous press, inside the window, so this press finishes the
        // splash.
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningUserSkipsAgreementAndGuideAndTheStartPageAdOpensItsGoods() {
        // A stored false marks a returning user, which skips the agreement and the guide.
        SPUtils.getInstance().put("SP_FIRST_IN", false);
        // Fixes the language so the Chinese texts that findText looks for are the ones shown.
        MultiLanguageUtil.getInstance().setLanguage(MultiLanguageUtil.LanguageType.LANGUAGE_CHINESE_SIMPLIFIED);
        SplashActivity splash = launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        View skip = splash.findViewById(R.id.bt_enter);
        waitFor("the start page ad", skip::isShown);
        assertNull(findText(splash, "同意"));
        assertTrue(findText(splash, "跳过") != null);
        screenshot(splash, "start-ad");

        click(splash.findViewById(R.id.iv_pic));
        // the main screen opens, and over it the goods that the ad names
        waitFor("the ad's goods", () -> {
            // peek leaves the intent queued, so the asserts below can still take it.
            Intent top = shadowOf(splash).peekNextStartedActivity();
            return top != null && GoodsDetailsActivity.class.getName().equals(top.getComponent().getClassName());
        });
        // Started intents come back latest first: the goods page, started after the main screen,
        // is read before it.
        assertEquals(101, shadowOf(splash).getNextStartedActivity().getIntExtra("goodsId", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSecondClickWithinTheLimitIntervalIsSkipped() {
        SplashActivity splash = launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        waitFor("the user agreement", () -> findText(splash, "同意") != null);
        View agree = findText(splash, "同意").getRootView().findViewById(R.id.bt_agree);
        // Waits past the limiter's interval so that the first click counts.
        settle(350);
        agree.performClick();
        // The second click comes with no time in between, inside the interval, so it must start
        // nothing.
        agree.performClick();
        settle(50);
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Only one start was queued by the two clicks.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // After another 350 ms a click goes through again, so the interval is at most 350 ms.
        settle(350);
        agree.performClick();
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The bottom tab with the title: the clickable view around the title text. */
    private static View tab(MainActivity main, String title) {
        View view = findText(main, title);
        View bar = main.findViewById(R.id.tablayout_bottom);
        // Climbs from the title text to its first clickable ancestor, stopping at the bar so a
        // click never lands on the whole bar.
        while (view != null && view != bar && !view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue(title, view != null && view != bar);
        return view;
    }

    private static List<Fragment> shownPages(MainActivity main) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Entries in this list can be null. Only pages in the main container count, which
            // leaves out fragments placed elsewhere, such as the gift page.
            if (f != null && f.isVisible() && f.getId() == R.id.fragment_container) {
                shown.add(f);
            }
        }
        return shown;
    }

    /** The main screen's fragment of the class, once it has its view. */
    private static Fragment page(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static Intent nextStarted(String what) {
        Intent[] got = new Intent[1];
        waitFor(what, () -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return got[0];
    }
}
