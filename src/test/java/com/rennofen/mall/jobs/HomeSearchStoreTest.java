/*
 * Runs end-to-end Robolectric tests that start from the main screen's home tab, or launch a screen
 * directly, and tap through home modules, search, goods lists, stores and seckill. Each test
 * checks what the screens show, and some also query the API service with `blockingFirst` to
 * confirm the backend kept a follow, a reminder or a history deletion. `ShopServer.setDownForTest`
 * makes backend calls fail so an error toast can be checked. Private helpers open the search page,
 * press enter, buy at once and read screen positions. `copiedFromShareBoard` is package-visible
 * and waits for the share fragment before copying its link.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.model.cart.GoodsCommentModel;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.cart.activity.CommodityListActivity;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.cart.activity.OrderConfirmActivity;
import com.rennofen.mall.ui.cart.activity.SeckillActivity;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.rennofen.mall.ui.cart.activity.StoreClassifyActivity;
import com.rennofen.mall.ui.cart.activity.StoreInfoActivity;
import com.rennofen.mall.ui.cart.activity.StorePromotionActivity;
import com.rennofen.mall.ui.main.activity.BrandHallActivity;
import com.rennofen.mall.ui.main.activity.IntegralActivity;
import com.rennofen.mall.ui.main.activity.SearchActivity;
import com.rennofen.mall.ui.main.activity.ThemeModuleActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import backend.ShopServer;

/**
 * Home page modules, search and goods lists, stores and seckill: each
 * from the main screen's home tab, as the user taps, against the backend stand-in's data.
 */
public class HomeSearchStoreTest extends ShopTestSupport {

    // ---------------------------------------------------------------- home page

    @Test
    public void homeModulesOpenIntegralGoods() {
        signIn("13900011001");
        Activity main = mainAt(MainActivity.TAB_HOME);
        waitText(main, "积分商城");
        assertNotNull(findText(main, "美妆"));
        assertNotNull(findText(main, "距离结束还有"));
        // The ad block on top: the banner of its list A.
        com.youth.banner.Banner banner = ((View) main.findViewById(R.id.iv_ad).getParent()).findViewById(R.id.banner);
        assertTrue(banner.isShown());
        screenshot(main, "home");

        // A tap on the banner's first picture opens its item's page.
        banner.stopAutoPlay();
        android.support.v4.view.ViewPager pager = banner.getViewPager();
        // Position 1 is set as the first picture's page; `false` skips the scroll animation so the
        // page is in place after the short settle.
        pager.setCurrentItem(1, false);
        settle(100);
        View page = null;
        // A ViewPager's children are not kept in page order, so the page on show is found as the
        // child whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        tap(page);
        Activity spring = next(main);
        assertTrue(spring instanceof ThemeModuleActivity);
        // The theme page gets the tapped banner item's page id through its intent.
        assertEquals("T1", spring.getIntent().getStringExtra("pageId"));

        tap(clickableText(main, "积分商城"));
        Activity integral = next(main);
        assertTrue(integral instanceof IntegralActivity);
        waitText(integral, "积分兑换 保温杯 500ml");
        assertNotNull(findText(integral, "已兑换210件"));
        screenshot(integral, "home-integral");

        tap(clickableText(integral, "积分兑换 保温杯 500ml"));
        Activity details = next(integral);
        assertTrue(details instanceof GoodsDetailsActivity);
        waitText(details, "积分兑换 保温杯 500ml");
    }

    /** The recommended goods at the bottom of the home page and a theme page each open their goods. */
    @Test
    public void homeRecommendedGoodsAndThemePage() {
        Activity main = mainAt(MainActivity.TAB_HOME);
        android.support.v7.widget.RecyclerView home = biggestList(main.getWindow().getDecorView());
        // The row index sits in an array so the lambda can advance it; each poll scrolls one row
        // further and wraps by the item count. With 6 items it visits 0, 1 … 5, 0 until the goods
        // text is bound.
        int[] row = {0};
        waitFor("the recommended goods", () -> {
            home.scrollToPosition(row[0]++ % home.getAdapter().getItemCount());
            return findText(main, "氨基酸温和洁面乳") != null;
        });
        tap(clickableText(main, "氨基酸温和洁面乳"));
        Activity details = next(main);
        assertTrue(details instanceof GoodsDetailsActivity);
        // 0 is the default, so a missing `goodsId` extra fails the check instead of matching.
        assertEquals(102, details.getIntent().getIntExtra("goodsId", 0));

        home.scrollToPosition(0);
        waitText(main, "春季专题");
        tap(clickableText(main, "春季专题"));
        Activity theme = next(main);
        assertTrue(theme instanceof ThemeModuleActivity);
        waitText(theme, "丝绒雾面口红");
        assertNull(findText(theme, "每日坚果混合装"));
        screenshot(theme, "home-theme");
    }

    /**
     * A running red-packet round shows its dialog over the home page; grabbing opens the rain page, which
     * tells the user when the grab fails.
     */
    @Test
    public void homeRedPacketRoundOpensRainPage() {
        signIn("13900011002");
        Activity main = mainAt(MainActivity.TAB_HOME);
        waitFor("the red-packet dialog", () -> findText(main, "猛戳去抢") != null);
        screenshot(main, "home-red-packet");
        tap(dialogText("猛戳去抢"));
        // The intent is peeked before `next` so its target class can be checked by name.
        android.content.Intent rain = peekStarted(main);
        assertNotNull(rain);
        assertTrue(rain.getComponent().getClassName().endsWith("BrowserActivity"));

        Activity page = next(main);
        // The backend is set to fail before the message is posted straight to the web view's
        // `AppJsBridgeTransport` interface with handler `getRedPacket`, as the page's script would
        // post it, so the grab's error path runs.
        ShopServer.setDownForTest(true);
        ((BridgeWebView.Transport) shadowOf(first(page.getWindow().getDecorView(), BridgeWebView.class))
                .getJavascriptInterface("AppJsBridgeTransport")).postMessage("{\"handlerName\":\"getRedPacket\"}");
        waitFor("the failed grab told", () -> "网络异常，请检查网络".equals(lastToast()));
    }

    // ---------------------------------------------------------------- search, goods lists

    @Test
    public void searchGoodsFromHome() {
        signIn("13900011003");
        Activity search = openSearch(mainAt(MainActivity.TAB_HOME));
        waitText(search, "热门搜索");
        assertNotNull(findText(search, "乌龙茶"));
        screenshot(search, "search");

        EditText field = searchField(search);
        field.setText("面膜");
        waitText(search, "玻尿酸补水保湿面膜 10片装");
        // After typing, the goods' full name shows before enter is pressed; the sales text waited
        // for below appears only in the result rows.
        pressEnter(field);
        waitFor("the goods found", () -> findText(search, "已售3268") != null);
        assertNull(findText(search, "丝绒雾面口红"));
        screenshot(search, "search-result");

        tap(clickableText(search, "玻尿酸补水保湿面膜"));
        Activity details = next(search);
        assertTrue(details instanceof GoodsDetailsActivity);
        assertEquals(101, details.getIntent().getIntExtra("goodsId", 0));
    }

    /** The search is kept in the user's history; in edit mode a tap deletes the entry at the backend. */
    @Test
    public void searchHistoryKeptAndDeleted() {
        signIn("13900011004");
        Activity main = mainAt(MainActivity.TAB_HOME);
        Activity search = openSearch(main);
        EditText field = searchField(search);
        field.setText("坚果");
        pressEnter(field);
        waitFor("the goods found", () -> findText(search, "每日坚果混合装") != null);

        Activity again = openSearch(main);
        View history = again.findViewById(R.id.flowlayout_history);
        // History loads asynchronously, so it is polled for rather than checked once.
        waitFor("the history", () -> shows(history, "坚果"));
        tap(again.findViewById(R.id.iv_history_del));
        // Tapping the delete icon switches the history into edit mode, shown by its finish button.
        assertTrue(again.findViewById(R.id.tv_history_finish).isShown());
        tap(clickableIn(history, "坚果"));
        // The deletion is confirmed at the backend, through the history the API returns, not only
        // on screen.
        waitFor("the history deleted", () -> ApiRequests.getApiService().getSearchHistory().blockingFirst().getData().isEmpty());
        assertTrue(!shows(history, "坚果"));
    }

    /**
     * Enter on an empty field lists every goods, which the price tab sorts; after a keyword search,
     * back returns to the hot keywords instead of leaving the page.
     */
    @Test
    public void searchEmptyKeywordAndBack() {
        Activity search = openSearch(mainAt(MainActivity.TAB_HOME));
        waitText(search, "热门搜索");
        pressEnter(searchField(search));
        // Both sales counts come from different goods, so seeing both shows the empty keyword
        // listed all goods and not one match.
        waitFor("all goods", () -> findText(search, "已售3268") != null && findText(search, "已售860") != null);
        assertTrue(!search.findViewById(R.id.ll_history_hot).isShown());
        // Sorting by price puts the cheapest goods first.
        tap(clickableText(search, "价格"));
        // The first check makes sure the item is bound before `top` reads its position; a smaller
        // `top` is higher on the screen.
        waitFor("the cheapest goods first", () -> findText(search, "积分兑换 保温杯") != null
                && top(search, "积分兑换 保温杯") < top(search, "玻尿酸补水保湿面膜")
                && top(search, "桌面收纳盒三件套") < top(search, "玻尿酸补水保湿面膜"));

        tap(clickableIn(search.findViewById(R.id.flowlayout_hot), "口红"));
        waitFor("the goods found", () -> findText(search, "已售860") != null && findText(search, "已售3268") == null);
        // `onKeyDown` is called on the activity directly, so the page's own back handling runs
        // without going through the window.
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle(200);
        assertTrue(search.findViewById(R.id.ll_history_hot).isShown());
        assertTrue(!search.isFinishing());
    }

    /** A home module of a goods theme opens the goods list of its filter. */
    @Test
    public void goodsThemeModuleOpensGoodsList() {
        Activity main = mainAt(MainActivity.TAB_HOME);
        waitText(main, "美妆");
        tap(clickableText(main, "美妆"));
        waitText(main, "护肤清单");
        // The module icon is centred in its cell above its title.
        View cell = (View) findText(main, "护肤清单").getParent();
        View icon = cell.findViewById(R.id.iv_pic);
        // The delta of 1 allows integer rounding. Example: a cell 101 wide gives 50, and an icon
        // from 20 to 81 gives a centre of 50.
        assertEquals(cell.getWidth() / 2, (icon.getLeft() + icon.getRight()) / 2, 1);
        // The new user's gift picture is closed; the tab's swipe ends.
        tap(dialogView(main, R.id.iv_close));
        // The main looper's clock is advanced one second so the tab's swipe animation ends before
        // the screenshot.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        screenshot(main, "home-module-icons");
        tap(clickableText(main, "护肤清单"));
        Activity list = next(main);
        assertTrue(list instanceof CommodityListActivity);
        waitText(list, "丝绒雾面口红");
        assertNotNull(findText(list, "氨基酸温和洁面乳 120g"));
        assertNull(findText(list, "每日坚果混合装"));
        screenshot(list, "goods-list");
        // the list shares its module item, with the item's picture
        tap(((CommonTitleBar) list.findViewById(R.id.titlebar)).getRightImageButton());
        // The copied link must carry the list's module item id.
        assertTrue(copiedFromShareBoard(list).contains("GOODS_THEME_ID=B0"));
        tap(clickableText(list, "丝绒雾面口红"));
        assertEquals(103, next(list).getIntent().getIntExtra("goodsId", 0));
    }

    // ---------------------------------------------------------------- stores, seckill

    @Test
    public void brandHallStoreFollowInfoAndClassify() {
        signIn("13900011005");
        Activity main = mainAt(MainActivity.TAB_HOME);
        tap(clickableText(main, "品牌馆"));
        Activity brands = next(main);
        assertTrue(brands instanceof BrandHallActivity);
        waitText(brands, "山茶记");
        screenshot(brands, "brand-hall");

        tap(clickableText(brands, "水漾"));
        Activity store = next(brands);
        assertTrue(store instanceof StoreActivity);
        waitText(store, "水漾官方旗舰店");
        waitText(store, "春季补水专场");
        screenshot(store, "store");

        // Following goes through the sign-in guard back to the store page; the fans count goes up by one.
        int fans = Integer.parseInt(text(store, R.id.tv_storefocus).replace("人关注", ""));
        tap(store.findViewById(R.id.bt_fouchs));
        // A new intent is delivered to the store page, as it would get on return from the sign-in
        // guard, after which the follow completes.
        deliverNewIntent(store);
        waitFor("the follow", () -> store.findViewById(R.id.bt_fouchs_no).isShown());
        assertEquals((fans + 1) + "人关注", text(store, R.id.tv_storefocus));
        // The backend's collect count for shop 1 must also have risen by one.
        assertEquals(fans + 1, ApiRequests.getApiService().getShopById(1).blockingFirst().getData().getShopCollect());

        tap(store.findViewById(R.id.tv_storename));
        Activity info = next(store);
        assertTrue(info instanceof StoreInfoActivity);
        waitText(info, "2019-05-01");
        assertNotNull(findText(info, "王经理"));
        // the share of good ones among the comments of the shop's goods (three of four, before other jobs comment)
        int good = 0;
        int all = 0;
        // Good and total comments are summed over goods 101 and 102. Example: 3 good of 4 gives 3
        // * 100 / 4 = 75, so the page must show 好评率75%; integer division truncates, so 2 of 3
        // would give 66.
        for (int id : new int[]{101, 102}) {
            GoodsCommentModel c = ApiRequests.getApiService().getGoodsComments(id, 0, ApiRequests.toJsonBody(new java.util.HashMap<>()))
                    .blockingFirst().getData();
            good += c.getGoodComment();
            all += c.getCommentTotal();
        }
        // At least one comment is not good, so the expected rate is below 100% and differs from
        // the second shop's.
        assertTrue(good < all);
        assertEquals("好评率" + good * 100 / all + "%", text(info, R.id.tv_store_percent));
        screenshot(info, "store-info");

        tap(store.findViewById(R.id.ll_classify));
        Activity classify = next(store);
        assertTrue(classify instanceof StoreClassifyActivity);
        waitText(classify, "补水面膜");
        tap(clickableText(classify, "补水面膜"));
        Activity classGoods = next(classify);
        waitText(classGoods, "玻尿酸补水保湿面膜 10片装");
        assertNull(findText(classGoods, "氨基酸温和洁面乳"));

        // another shop: its goods have no bad comment, and its classes hold its goods
        tap(clickableText(brands, "山茶记"));
        Activity tea = next(brands);
        waitText(tea, "简居生活馆");
        tap(tea.findViewById(R.id.tv_storename));
        Activity teaInfo = next(tea);
        // The rate is polled because the store info loads asynchronously.
        waitFor("the shop's comment rate", () -> "好评率100%".equals(text(teaInfo, R.id.tv_store_percent)));
        tap(tea.findViewById(R.id.ll_classify));
        Activity teaClasses = next(tea);
        waitText(teaClasses, "茶叶");
        tap(clickableText(teaClasses, "茶叶"));
        Activity teaGoods = next(teaClasses);
        waitText(teaGoods, "高山乌龙茶 250g");
        assertNull(findText(teaGoods, "桌面收纳盒三件套"));
        screenshot(teaGoods, "store-class-goods");
    }

    /**
     * The running seckill session sells at its price, an upcoming one at the goods' own and offers a reminder, which the
     * backend keeps; the page is shared with its banner.
     */
    @Test
    public void seckillSessionsBuyAndRemind() {
        signIn("13900011006");
        Activity main = mainAt(MainActivity.TAB_HOME);
        tap(clickableText(main, "限时秒杀"));
        Activity seckill = next(main);
        assertTrue(seckill instanceof SeckillActivity);
        waitText(seckill, "去抢购");
        screenshot(seckill, "seckill");
        tap(clickableText(seckill, "去抢购"));
        Activity details = next(seckill);
        assertTrue(details instanceof GoodsDetailsActivity);
        Activity confirm = buyNow(details);
        // The running session's price is polled because the confirm page fills the amount after
        // loading.
        waitFor("the seckill price", () -> "¥59.00".equals(text(confirm, R.id.tv_money)));
        screenshot(confirm, "seckill-order-confirm");

        tap(clickableText(seckill, "即将开始"));
        waitText(seckill, "提醒我");
        tap(clickableText(seckill, "提醒我"));
        waitText(seckill, "取消提醒");
        // The backend keeps exactly one reminder for session `MS01` after the tap.
        assertEquals(1, ApiRequests.getApiService().getRemindGoodsList("MS01", ApiRequests.toJsonBody(new java.util.HashMap<>()))
                .blockingFirst().getData().size());
        View row = findText(seckill, "取消提醒");
        // The loop walks up from the text to the view that is the RecyclerView's direct child, so
        // the tap hits the whole row and not the reminder text.
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Activity upcoming = buyNow(next(seckill));
        waitFor("the goods' own price", () -> "¥129.00".equals(text(upcoming, R.id.tv_money)));

        tap(((CommonTitleBar) seckill.findViewById(R.id.titlebar)).getRightImageButton());
        tap(clickableIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "分享"));
        // The link copied for the seckill page must be exactly the seckill page's URL.
        assertEquals(H5Urls.getSeckillUrl(), copiedFromShareBoard(seckill));
    }

    // ---------------------------------------------------------------- helpers

    /** Buys the goods at once from its page, with the spec the page chose; the order confirm page. */
    private static Activity buyNow(Activity details) {
        // The picker opens with the page's chosen spec; `库存` showing means the dialog is up, and
        // confirming it starts the order confirm page.
        tap(details.findViewById(R.id.bt_buynow));
        waitText(details, "库存");
        tap(dialogView(details, R.id.bt_sure));
        Activity confirm = next(details);
        assertTrue(confirm instanceof OrderConfirmActivity);
        return confirm;
    }

    /** Once the share board has its picture, "copy link" copies the page's link and closes the board: the link. */
    static String copiedFromShareBoard(Activity a) {
        // The board is a fragment shown asynchronously, so it is waited for by its tag before it
        // is cast and used.
        waitFor("the share board", () -> ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("ShareGeneralFragment") != null);
        ShareGeneralFragment board = (ShareGeneralFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("ShareGeneralFragment");
        // Storage permissions are granted and a second is let pass before the copy tap, so the
        // board's picture step is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        settle(1000);
        screenshot(a, "share-" + a.getClass().getSimpleName());
        tap(board.getDialog().findViewById(R.id.ll_url));
        // The copy tap must also close the board, which removes the fragment.
        assertFalse(board.isAdded());
        // The link is the text of the clipboard's first item.
        return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static Activity openSearch(Activity main) {
        // The tap goes to the parent of `tv_search`, the search bar's container, which opens the
        // search page.
        tap((View) main.findViewById(R.id.tv_search).getParent());
        Activity search = next(main);
        assertTrue(search instanceof SearchActivity);
        return search;
    }

    private static EditText searchField(Activity search) {
        // The field is looked up inside the title bar, so the search box there is the one found.
        return search.findViewById(R.id.titlebar).findViewById(R.id.et_search_keywords);
    }

    private static int top(Activity activity, String text) {
        int[] xy = new int[2];
        // Only the y coordinate of the on-screen location is returned, so a smaller value means
        // the text is higher.
        findText(activity, text).getLocationOnScreen(xy);
        return xy[1];
    }

    private static void pressEnter(EditText field) {
        // A down event and an up event make one whole enter press; the settle gives the search
        // time to run.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle(300);
    }

    /** The store's promotion goods, the phone turned: one list still, and a search there shows only the goods found. */
    @Test
    public void storePromotionSearchAfterTurningThePhone() {
        // The screen is built through a controller so `recreate()` can be called on it, as when
        // the phone turns; `shopId` 1 selects the store.
        ActivityController<StorePromotionActivity> turned = build(StorePromotionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StorePromotionActivity.class).putExtra("shopId", 1)).setup();
        waitText(turned.get(), "玻尿酸补水保湿面膜 10片装");
        // After `recreate()` the controller holds a new activity, so `get()` is read again instead
        // of keeping the old one.
        turned.recreate();
        Activity promotion = turned.get();
        waitText(promotion, "玻尿酸补水保湿面膜 10片装");
        EditText keywords = promotion.findViewById(R.id.et_search_keywords);
        keywords.setText("洁面");
        pressEnter(keywords);
        waitText(promotion, "氨基酸温和洁面乳 120g");
        // A goods row outside the search is polled until it is gone, which shows the results
        // replaced the list instead of adding to it.
        waitFor("only the goods found", () -> findText(promotion, "玻尿酸补水保湿面膜 10片装") == null);
        screenshot(promotion, "store-promotion-search");
        // its menu shows each item with that item's own icon
        tap(((CommonTitleBar) promotion.findViewById(R.id.titlebar)).getRightImageButton());
        // The menu's popup is the last view added to the window manager, so its first row is taken
        // from there.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(promotion.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View first = ((ViewGroup) windows.get(windows.size() - 1).findViewById(R.id.linearLayout)).getChildAt(0);
        assertEquals(promotion.getString(R.string.message), ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        Bitmap icon = ((BitmapDrawable) first.findViewById(R.id.iv_icon).getBackground()).getBitmap();
        // `sameAs` compares pixels, so the row's background must match the decoded `more_new_icon`
        // exactly.
        assertTrue(icon.sameAs(BitmapFactory.decodeResource(promotion.getResources(), R.mipmap.more_new_icon)));
    }
}
