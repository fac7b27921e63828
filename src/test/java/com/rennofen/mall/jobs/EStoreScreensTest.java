package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.estore.activity.EStoreHomeActivity;
import com.rennofen.mall.ui.estore.activity.EStoreIncomeActivity;
import com.rennofen.mall.ui.estore.activity.EStoreMyMoneyShowActivity;
import com.rennofen.mall.ui.estore.activity.EStoreOrderListActivity;
import com.rennofen.mall.ui.estore.activity.EstoreO2OHomeActivity;
import com.rennofen.mall.ui.estore.fragment.EStoreOrderListFragment;
import com.rennofen.mall.util.UserSpHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The shop owner's income, order and shop home screens, opened from the e-store side of the
 * mine tab, showing an order a buyer placed through the shop and the goods put on its shelf; a shop
 * bound to an offline store opens its O2O home.
 */
public class EStoreScreensTest extends MineJobsSupport {

    @Test
    @Config(qualifiers = "+h1600dp") // a screen tall enough for the three orders of the list's first tab
    public void mineTabOpensIncomeOrdersAndHomeOfTheShop() throws Exception {
        // The gift pack is bought with an empty shopCode, and only after that does
        // amGuest/shop/mine return the shop whose code the next lines read.
        buy("13900023001", "amGuestShop/order/generate", "\"packCode\":\"GP01\",\"shopCode\":\"\"}");
        call("GET", "goodsOrder/get/amGuestGoodsOrder", null); // the order's result seen, as after receiving the gifts
        // Every buyer below puts this code in cartGoodsList so the order is placed through the
        // owner's shop and shows on the owner's screens.
        String shopCode = call("GET", "amGuest/shop/mine", null).getAsJsonObject("data").get("shopCode").getAsString();
        // This puts goods on the shop's shelf; the home screen later waits for one of them by
        // name.
        call("POST", "amGuest/shop/upSaleShopGoods", "[101]");
        // This is the only paid order through the shop, so it is the only one the income and
        // takings screens count.
        buy("13900023002", "platformOrder/generate", "\"orderType\":0,\"cartGoodsList\":[{\"skuId\":10101,\"num\":1,\"shopCode\":\""
                + shopCode + "\"}]}");
        // another buyer's order through the shop, cancelled before paying
        String closed = place("13900023005", "platformOrder/generate", "\"orderType\":0,\"cartGoodsList\":[{\"skuId\":10201,\"num\":1,"
                + "\"shopCode\":\"" + shopCode + "\"}]}");
        // The order is cancelled before it is paid, so it shows only on the list's first tab,
        // where it is deleted later.
        call("POST", "platformOrder/cancel/" + closed, null);
        // This order is left unpaid and its number is kept; it is paid at the end to check that
        // the reminder is then refused.
        String unpaid = place("13900023003", "platformOrder/generate", "\"orderType\":0,\"cartGoodsList\":[{\"skuId\":10201,\"num\":1,"
                + "\"shopCode\":\"" + shopCode + "\"}]}");
        signIn("13900023001");
        // The earlier calls signed in buyers; the mine tab must not load until the stored user is
        // the owner again.
        waitFor("the owner", () -> "13900023001".equals(UserSpHelper.getUser().getMobile()));
        Activity main = mineTab();
        waitFor("the e-store switch", () -> onMineTab(main, R.id.tv_change_amk).getVisibility() == View.VISIBLE);
        tap(onMineTab(main, R.id.tv_change_amk));
        // The level shows only once the shop's figures have loaded; the entries below need them.
        waitFor("the shop figures", () -> "Lv.1".equals(((TextView) onMineTab(main, R.id.tv_level)).getText().toString()));

        tap(onMineTab(main, R.id.ll_estore_cumulative_income));
        Activity income = followWhenStarted(main);
        assertTrue(income instanceof EStoreIncomeActivity);
        waitFor("the income of the order", () -> findTextIn(income, "+8.90") != null && findTextIn(income, "用户3002") != null);
        // the paid order's income counts, the unpaid and the cancelled ones' do not
        waitFor("the shop's income", () -> "¥8.90".equals(((TextView) income.findViewById(R.id.tv_total_balance)).getText().toString()));
        // The year's total equals the whole total because one paid order makes up all the income.
        assertEquals("¥8.90", ((TextView) income.findViewById(R.id.tv_year_balance)).getText().toString());
        waitFor("the total under the log", () -> findText(income, "半年前网店收益合计为：¥8.90") != null);
        screenshot(income, "estore-screens-income");

        tap(onMineTab(main, R.id.ll_order_manager));
        Activity orders = followWhenStarted(main);
        assertTrue(orders instanceof EStoreOrderListActivity);
        waitFor("the buyer's order", () -> findTextIn(orders, "用户3002") != null);
        screenshot(orders, "estore-screens-orders");
        // each tab lists the orders of its status: the paid one waits to be shipped, the unpaid one to be paid
        swipeTo(orders, 2);
        waitFor("the order to ship", () -> findTextIn(orderTab(orders, 2), "用户3002") != null);
        assertNull(findTextIn(orderTab(orders, 2), "用户3003"));
        swipeTo(orders, 1);
        waitFor("the order to pay", () -> findTextIn(orderTab(orders, 1), "用户3003") != null);
        assertNull(findTextIn(orderTab(orders, 1), "用户3002"));
        // A cancelled order is not listed among those waiting for payment.
        assertNull(findTextIn(orderTab(orders, 1), "用户3005"));
        swipeTo(orders, 0);
        waitFor("the closed order", () -> findTextIn(orderTab(orders, 0), "用户3005") != null);
        // the closed order is deleted; it leaves the list
        tap(shownIn(orderTab(orders, 0), R.id.tv_order_delete));
        tap(dialogButton("确定"));
        waitFor("the closed order gone", () -> findTextIn(orderTab(orders, 0), "用户3005") == null);
        // Deleting removes only the closed order, not the paid one.
        assertNotNull(findTextIn(orderTab(orders, 0), "用户3002"));

        // the shop's takings: this month's order, none in a year picked long before
        tap(onMineTab(main, R.id.ll_estore_achievement));
        Activity takings = followWhenStarted(main);
        assertTrue(takings instanceof EStoreMyMoneyShowActivity);
        waitFor("the order of the shop", () -> "1".equals(((TextView) takings.findViewById(R.id.tv_shareBalance)).getText().toString()));
        tap(takings.findViewById(R.id.rb_time));
        WheelView year = first(takings.getWindow().getDecorView(), WheelView.class);
        // All three events share one start time, so the drag reads as a single gesture.
        long t = SystemClock.uptimeMillis();
        year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A drag of about 4990 px down rolls the year wheel far back, to a year with no orders.
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 5000, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 5000, 0));
        // The 确定 button is looked for under the wheel's own picker layout, so a 确定 in any other
        // window is never tapped.
        tap(findTextIn((View) year.getParent().getParent(), "确定"));
        waitFor("no order that year", () -> "0".equals(((TextView) takings.findViewById(R.id.tv_shareBalance)).getText().toString()));
        screenshot(takings, "estore-screens-takings-2013");

        tap(onMineTab(main, R.id.ll_my_estore));
        // The tap starts one screen in between, which then starts the home; following only once
        // would land on the screen in between.
        Activity home = followWhenStarted(followWhenStarted(main));
        assertTrue(home instanceof EStoreHomeActivity);
        waitFor("the shop's home and goods", () -> findTextIn(home, "用户3001的小店") != null && findTextIn(home, "玻尿酸补水保湿面膜") != null);
        screenshot(home, "estore-screens-home");

        // a coupon not yet earned by shopping sends the member to the shop's goods
        ViewPager pages = (ViewPager) home.findViewById(R.id.vp);
        tap(findTextIn(home.findViewById(R.id.tabLayout), "优惠券"));
        // The coupon tab is page 2; the test checks that after a tap it is back on page 0.
        assertEquals(2, pages.getCurrentItem());
        waitFor("the shop's coupons", () -> findTextIn(home, "50元代金券") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll
        screenshot(home, "estore-screens-coupons");
        View coupon = findTextIn(home, "50元代金券");
        // This climbs to the RecyclerView's direct child, the coupon's row, so tv_receiver is
        // taken from this coupon and not from the first row.
        while (!(coupon.getParent() instanceof RecyclerView)) {
            coupon = (View) coupon.getParent();
        }
        tap(coupon.findViewById(R.id.tv_receiver));
        waitFor("the goods page", () -> pages.getCurrentItem() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(home, "estore-screens-coupon-to-goods");

        // the owner reminds the buyer of the unpaid order; once paid, it is no longer urged
        View remind = shownIn(orderTab(orders, 1), R.id.tv_notify_pay);
        tap(remind);
        waitFor("the reminder", () -> "已提醒买家付款".equals(ShadowToast.getTextOfLatestToast()));
        signIn("13900023003");
        // Only the buyer can pay; that buyer's pay password was set when the order was placed.
        pay(unpaid);
        signIn("13900023001");
        // The reminder must go out as the owner again, after the stored user has switched back.
        waitFor("the owner", () -> "13900023001".equals(UserSpHelper.getUser().getMobile()));
        tap(remind);
        // Once the order is paid, the server refuses the reminder and the toast shows the refusal.
        waitFor("the refusal", () -> "订单当前状态不能催付款".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A shop bound to an offline store is an O2O shop: the mine tab opens its O2O home, with the store's tabs. */
    @Test
    public void shopWithAnOfflineStoreOpensItsO2OHome() throws Exception {
        buy("13900023004", "amGuestShop/order/generate", "\"packCode\":\"GP01\",\"shopCode\":\"\"}");
        call("GET", "goodsOrder/get/amGuestGoodsOrder", null); // the order's result seen, as after receiving the gifts
        // This binds the offline store that makes the shop an O2O shop; without it the mine tab
        // would not open the O2O home.
        call("POST", "amShopStore/save", "[501]");
        Activity main = mineTab();
        waitFor("the e-store switch", () -> onMineTab(main, R.id.tv_change_amk).getVisibility() == View.VISIBLE);
        tap(onMineTab(main, R.id.tv_change_amk));
        waitFor("the shop figures", () -> "Lv.1".equals(((TextView) onMineTab(main, R.id.tv_level)).getText().toString()));

        // the home tab shows the store near where the member is
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // These properties give the member's position; they are cleared in finally so later tests
        // in the same JVM do not inherit it.
        System.setProperty("amap.latitude", "31.23");
        System.setProperty("amap.longitude", "121.47");
        try {
            tap(onMineTab(main, R.id.ll_my_estore));
            Activity home = followWhenStarted(followWhenStarted(main));
            assertTrue(home instanceof EstoreO2OHomeActivity);
            waitFor("the O2O tabs and the shop's store", () -> findTextIn(home, "门店自提") != null
                    && findText(home, "水漾美容会所（浦东店）") != null);
            screenshot(home, "estore-screens-o2o-home");
        } finally {
            System.clearProperty("amap.latitude");
            System.clearProperty("amap.longitude");
        }
    }

    /** The page of the order list's tab. */
    private static View orderTab(Activity orders, int pageType) {
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            // The pager keeps several pages alive at once, so a page is matched by its pageType
            // argument rather than by its place in the fragment list.
            if (f instanceof EStoreOrderListFragment && f.getArguments().getInt("pageType") == pageType) {
                return f.getView();
            }
        }
        throw new AssertionError("no order tab " + pageType);
    }

    /** The shown view with the id under the root. */
    private static View shownIn(View root, int id) {
        // isShown also requires every ancestor to be visible, so rows whose button is hidden are
        // skipped; the search is depth first and returns the first match.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shownIn(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Signs in and pays, from the balance, the order the route makes of the body's rest (after the address). */
    private static void buy(String mobile, String route, String rest) throws Exception {
        pay(place(mobile, route, rest));
    }

    /** Signs in and places the order the route makes of the body's rest (after the address); its number. */
    private static String place(String mobile, String route, String rest) throws Exception {
        signIn(mobile);
        // Each call signs in a different member, so the request must not be sent until the stored
        // user carries this mobile.
        waitFor("the member " + mobile, () -> UserSpHelper.getUser() != null && mobile.equals(UserSpHelper.getUser().getMobile()));
        // The password is set each time because pay() sends the same hashed "123456".
        call("POST", "user/set/payPassword", "{\"payPassword\":\"" + hashed("123456") + "\"}");
        JsonObject ad = call("POST", "address/save", "{\"userName\":\"周三\",\"mobPhone\":\"" + mobile
                + "\",\"provinceId\":310000,\"cityId\":310100,\"areaId\":310115,\"address\":\"世纪大道100号\",\"isDefault\":1}");
        // rest must close the JSON object; for example rest
        // "\"packCode\":\"GP01\",\"shopCode\":\"\"}" gives
        // {"memberAddressId":<id>,"packCode":"GP01","shopCode":""}.
        JsonObject o = call("POST", route, "{\"memberAddressId\":" + ad.getAsJsonObject("data").get("id") + "," + rest);
        return o.getAsJsonObject("data").get("platformOrderNo").getAsString();
    }

    /** The signed-in member pays the order from the balance. */
    private static void pay(String orderNo) throws Exception {
        // The payment first needs a record; its payRecordNo is the tradeNo that pay/balance
        // expects.
        JsonObject rec = call("POST", "payRecord/create", "{\"orderNo\":\"" + orderNo + "\",\"payType\":4}");
        call("POST", "pay/balance", "{\"tradeNo\":\"" + rec.getAsJsonObject("data").get("payRecordNo").getAsString()
                + "\",\"payPassword\":\"" + hashed("123456") + "\"}");
    }
}
