/*
 * Each test sets up its orders, coupons and reservations through the app's ApiRequests client,
 * where each blockingFirst waits for the answer, and uses the screens only for the part being
 * tested. The buyer's place comes from the amap.* system properties, which are set before a goods
 * page is opened and cleared in finally. ShopServer.setDownForTest makes requests fail for a
 * stretch, and storeVerifiesForTest performs the store's side of a verification. Lists are
 * refreshed or extended by synthetic touch drags on their SmartRefreshLayout, and buttons are
 * found as the ancestor row of a shown text.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.cart.PayRecordModel;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.cart.activity.OrderDetailsActivity;
import com.rennofen.mall.ui.cart.activity.OrderPayActivity;
import com.rennofen.mall.ui.cart.activity.PaySuccessActivity;
import com.rennofen.mall.ui.cart.activity.ReturnApplyActivity;
import com.rennofen.mall.ui.coupon.activity.MyCouponActivity;
import com.rennofen.mall.ui.coupon.activity.MyProjectTicketOrderDetailsActivity;
import com.rennofen.mall.ui.coupon.activity.PublishEvaluationActivity;
import com.rennofen.mall.ui.coupon.activity.SubscribeCouponProActivity;
import com.rennofen.mall.ui.coupon.activity.VerificationServiceActivity;
import com.rennofen.mall.ui.facial.activity.BeautyCouponCenterActivity;
import com.rennofen.mall.ui.facial.activity.BeautyCouponGoodsActivity;
import com.rennofen.mall.ui.facial.activity.BeautyStoreDetailActivity;
import com.rennofen.mall.ui.facial.activity.MySubscribeActivity;
import com.rennofen.mall.ui.facial.activity.SelectBeautySalonActivity;
import com.rennofen.mall.ui.mine.activity.MyBeautyCouponActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.ShopServer;

/**
 * Beauty coupons from the beauty tab (stores, store details, the coupon centre, a
 * coupon got with a paid order) and the user's project coupons from the mine tab (reserve a time,
 * the store verifies the code, evaluate).
 */
public class BeautyCouponTest extends ShopTestSupport {

    // ------------------------------------------------------------------ beauty coupons

    @Test
    public void beautyCouponIsGotWithAPaidOrder() {
        // The centre gives a coupon only against a paid order, so an order of two masks is paid
        // before the tab opens.
        signIn("13900014001");
        paidOrder(2);
        Activity main = mainAt(MainActivity.TAB_FACIAL);
        waitText(main, "水漾美容会所（浦东店）");
        screenshot(main, "beauty-stores");

        tap(clickableText(main, "水漾美容会所（浦东店）"));
        Activity store = next(main);
        assertTrue(store instanceof BeautyStoreDetailActivity);
        waitText(store, "玻尿酸深层补水护理");
        screenshot(store, "beauty-store-details");

        // The coupon icon belongs to the main screen's beauty tab. It is still reached through
        // main after the store screen was started over it.
        tap(main.findViewById(R.id.iv_pic));
        Activity centre = next(main);
        assertTrue(centre instanceof BeautyCouponCenterActivity);
        waitText(centre, "待领取：1张满");
        waitText(centre, "小气泡深层清洁");
        screenshot(centre, "beauty-coupon-centre");

        // Receiving first asks which paid order the coupon is taken against, and its dialog lists
        // that order's goods.
        tap(buttonIn(centre, "玻尿酸深层补水护理", R.id.btn_receive));
        waitFor("the paid order to choose", () -> findText(centre, "玻尿酸补水保湿面膜") != null);
        screenshot(centre, "beauty-coupon-get");
        tap(dialogView(centre, R.id.tv_know));
        waitFor("the coupon", () -> lastToast().equals("领取成功"));
        // After the success toast, the centre itself starts the user's coupon list.
        Activity mine = next(centre);
        assertTrue(mine instanceof MyBeautyCouponActivity);
        waitText(mine, "补水护理");
        screenshot(mine, "beauty-my-coupons");

        // its reservation, at the coupon's store
        tap(clickableText(mine, "去预约"));
        // The reservation screen must name the coupon's store.
        Activity sub = next(mine);
        assertTrue(sub instanceof SubscribeCouponProActivity);
        waitText(sub, "水漾美容会所（浦东店）");
    }

    @Test
    public void oneCouponAnOrderAndGuestsSignInFirst() {
        // a guest is sent to sign in
        Activity guest = centre();
        // No one is signed in yet, so the centre is opened as a guest.
        waitText(guest, "玻尿酸深层补水护理");
        tap(buttonIn(guest, "玻尿酸深层补水护理", R.id.btn_receive));
        // peekStarted only looks at the recorded Intent. The sign-in page is never launched here;
        // signIn below uses its own flow.
        assertEquals(LoginMobileActivity.class.getName(), peekStarted(guest).getComponent().getClassName());

        signIn("13900014002");
        paidOrder(2);
        // A new centre is opened after signing in, so it loads as the signed-in user rather than
        // as the guest.
        Activity centre = centre();
        waitText(centre, "小气泡深层清洁");
        tap(buttonIn(centre, "小气泡深层清洁", R.id.btn_receive));
        tap(dialogView(centre, R.id.tv_know));
        waitFor("the coupon", () -> lastToast().equals("领取成功"));

        // the order has given its coupon: a tap now leads to goods to buy
        tap(buttonIn(centre, "玻尿酸深层补水护理", R.id.btn_receive));
        // The paid order has already given its coupon, so this tap starts the goods page instead
        // of the order dialog.
        Activity goods = next(centre);
        assertTrue(goods instanceof BeautyCouponGoodsActivity);
        screenshot(goods, "beauty-coupon-buy");
    }

    /** When a province's cities fail to load, the centre's city picker stays on the provinces, so the next tap picks one. */
    @Test
    public void cityPickerStaysOnTheProvincesWhenTheirCitiesFailToLoad() {
        // No sign-in is needed, since the city picker is used as a guest.
        Activity centre = centre();
        tap(centre.findViewById(R.id.ll_city));
        waitText(centre, "北京市");
        // The backend is down only for the tap on one province. The later tap on another province
        // must still load its cities.
        ShopServer.setDownForTest(true);
        tap(dialogText("福建省"));
        // A full second lets the failed request come back before the backend is up again.
        settle(1000);
        ShopServer.setDownForTest(false);
        tap(dialogText("浙江省"));
        waitText(centre, "宁波市");
    }

    /**
     * The pay result gives the cash coupon of the store near the buyer; far from every store, it tells the
     * project coupon that the money paid reaches.
     */
    @Test
    public void payResultGivesANearbyStoresCashCouponElseTheTicketTheMoneyReaches() {
        signIn("13900014005");
        // The pay password is set once here through the API. paidAt then types it into the pay
        // screen's dialog for each order.
        ApiRequests.getApiService().setPayPassword(ApiRequests.buildPayPasswordBody("123456")).blockingFirst();
        // One address serves all three orders.
        int address = saveAddress("王五", "13900014005").getId();
        try {
            // Each call to paidAt sets the place through the amap properties before the goods page
            // opens.
            Activity hangzhou = paidAt("30.26", "120.16", 102, 10201, address);
            waitFor("the cash coupon", () -> findText(hangzhou, "30元代金券") != null);
            screenshot(hangzhou, "pay-result-cash-coupon");

            // The goods are the same as before, but the place is far from every store, so the
            // result names the project coupon the paid sum reaches.
            Activity beijing = paidAt("39.90", "116.40", 102, 10201, address);
            waitFor("the coupon the money reaches", () -> findText(beijing, "168元") != null);
            screenshot(beijing, "pay-result-next-ticket");
            // Other goods paid from the same place reach a different coupon: 198 instead of 168.
            Activity more = paidAt("39.90", "116.40", 101, 10101, address);
            waitFor("the coupon the money reaches", () -> findText(more, "198元") != null);

            // after-sales of an order whose coupon was received asks about the coupon first; of another, not
            Activity details = afterSalesAsked(hangzhou);
            // The coupon question shows before any return form, and its refund check is added as
            // the fragment tagged OrderReturnApplyFragment.
            assertNotNull(findText(details, "去使用美容券"));
            waitFor("the coupon's refund check", () -> ((AppCompatActivity) details).getSupportFragmentManager()
                    .findFragmentByTag("OrderReturnApplyFragment") != null);
            screenshot(details, "order-details-coupon-refund");
            // For the order with no cash coupon, the tap leads straight to the return form.
            assertTrue(next(afterSalesAsked(beijing)) instanceof ReturnApplyActivity);
        } finally {
            // These are cleared in finally, so later tests are not located at the last place set
            // here.
            System.clearProperty("amap.latitude");
            System.clearProperty("amap.longitude");
        }
    }

    // ------------------------------------------------------------------ project coupons

    @Test
    public void projectCouponIsReservedVerifiedAndEvaluated() {
        signIn("13900014003");
        // Coupon 301 is received through the API, so the list starts with one coupon awaiting a
        // reservation.
        ticket(301);
        Activity main = mainAt(MainActivity.TAB_MINE);
        tap(main.findViewById(R.id.ll_Beauty_stamps));
        Activity mine = next(main);
        assertTrue(mine instanceof MyCouponActivity);
        waitText(mine, "我的美容券(1)");
        waitText(mine, "待预约");
        screenshot(mine, "coupons-mine");

        tap(clickableText(mine, "立即预约"));
        Activity sub = next(mine);
        assertTrue(sub instanceof SubscribeCouponProActivity);
        waitText(sub, "水漾美容会所（浦东店）");
        // pickTime returns the time the sheet wrote into the field. The coupon list must then show
        // that time after its label.
        String time = pickTime(sub);
        screenshot(sub, "coupons-subscribe");
        tap(sub.findViewById(R.id.tv_reservation));
        // exact matches a text equal to 确定, so a longer text that merely contains it is not
        // tapped.
        tap(exact("确定"));
        waitFor("the reservation", () -> findText(mine, "查看预约") != null);
        assertNotNull(findText(mine, "预约时间：" + time));
        screenshot(mine, "coupons-reserved");

        // the user shows the code; the store verifies it
        tap(clickableText(mine, "查看预约"));
        Activity code = next(mine);
        assertTrue(code instanceof VerificationServiceActivity);
        screenshot(code, "coupons-verification-code");
        // The store's verification is performed directly on the backend, using the code this
        // screen was opened with.
        ShopServer.storeVerifiesForTest(code.getIntent().getStringExtra("verificationCode"));
        // waitView polls the open dialogs until one holds bt_knows.
        View knows = waitView(code, R.id.bt_knows);
        screenshot(code, "coupons-verified");
        tap(knows);
        assertTrue(next(code) instanceof MyProjectTicketOrderDetailsActivity);

        // The list is refreshed by pulling on the coupon's row before the evaluate button is
        // waited for.
        pullToRefresh(mine, "补水护理");
        waitText(mine, "立即评价");
        tap(clickableText(mine, "立即评价"));
        Activity eval = next(mine);
        assertTrue(eval instanceof PublishEvaluationActivity);
        ((EditText) eval.findViewById(R.id.et_content)).setText("服务很细致");
        screenshot(eval, "coupons-evaluate");
        // On the evaluation screen, tv_reservation is the submit button.
        tap(eval.findViewById(R.id.tv_reservation));
        waitFor("the evaluation", eval::isFinishing);
        assertEquals("评论成功", lastToast());
        waitText(mine, "查看评价");
        screenshot(mine, "coupons-evaluated");
    }

    @Test
    public void reservationNeedsATimeAndEvaluationItsText() {
        signIn("13900014004");
        ticket(302);
        Activity mine = next(clickStamps(mainAt(MainActivity.TAB_MINE)));
        tap(clickableText(mine, "立即预约"));
        Activity sub = next(mine);
        waitText(sub, "水漾美容会所（浦东店）");

        // Submitting with no time picked is refused with a toast.
        tap(sub.findViewById(R.id.tv_reservation));
        assertEquals("请先完善信息", lastToast());
        tap(sub.findViewById(R.id.rl_select_time));
        // Confirming the sheet without picking a day and hour is refused as well, and the time
        // field stays empty.
        tap(confirmTime(sub));
        assertEquals("请选择时间", lastToast());
        assertEquals("", text(sub, R.id.tv_select_time));
        // The coupon list, still open below, must show no reservation.
        assertNull(findText(mine, "查看预约"));

        // the store verifies the coupon; its evaluation needs a text
        ShopServer.storeVerifiesForTest(ticketCode());
        // The verification came from the backend, so the list only shows it after a pull.
        pullToRefresh(mine, "深层清洁");
        waitText(mine, "立即评价");
        tap(clickableText(mine, "立即评价"));
        Activity eval = next(mine);
        tap(eval.findViewById(R.id.tv_reservation));
        assertEquals("请输入评价内容", lastToast());
        assertFalse(eval.isFinishing());
    }

    /** A cash coupon's row offers it as a gift while it waits for a reservation; once reserved, its button calls the store. */
    @Test
    public void reservedCashCouponsButtonCallsTheStore() {
        signIn("13900014006");
        // The cash coupon is received through the API against a freshly paid order of one mask.
        // The answer's data is the code the reservation below uses.
        String code = ApiRequests.getApiService().receiveCashCouponOrder("CC401", paidOrder(1)).blockingFirst().getData();
        Activity mine = next(clickStamps(mainAt(MainActivity.TAB_MINE)));
        tap(clickableText(mine, "我的现金券"));
        waitText(mine, "50元代金券");
        assertEquals("赠送好友", ((TextView) buttonIn(mine, "50元代金券", R.id.bt_cancel_order)).getText().toString());

        Map<String, Object> b = new HashMap<>();
        b.put("verifyCode", code);
        // The reservation is made through the API with that code, and the screen only shows the
        // result after a pull.
        b.put("subscribeTime", "2099-01-02 13:00:00");
        ApiRequests.getApiService().subscribeCouponCash(ApiRequests.toJsonBody(b)).blockingFirst();
        pullToRefresh(mine, "50元代金券");
        waitText(mine, "待服务");
        screenshot(mine, "coupons-cash-reserved");
        assertEquals("联系门店", ((TextView) buttonIn(mine, "50元代金券", R.id.bt_cancel_order)).getText().toString());
    }

    /** A page of the user's reservations that failed to load more is asked for again on the next pull, not skipped. */
    @Test
    public void reservationsPageThatFailedToLoadMoreComesOnTheNextPull() {
        signIn("13900014007");
        // Twenty-one reservations are made: twenty of ticket 501 and the last of ticket 502, so
        // the last row names a different salon and can be told apart.
        for (int i = 0; i < 21; i++) {
            BaseModel r = ApiRequests.getApiService().reservationStore(ApiRequests.buildStoreSubscribeBody(i < 20 ? 501 : 502, 0,
                    "王五", "13900014007", "2099-01-02 13:00:00", "")).blockingFirst();
            // A code of "0" means success; otherwise the backend's message is shown in the
            // failure.
            assertEquals(r.getMsg(), "0", r.getCode());
        }
        Activity reservations = launch(MySubscribeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MySubscribeActivity.class));
        waitText(reservations, "水漾美容会所（浦东店）");
        // The first load-more happens while the backend is down. The second, with the backend back
        // up, must request the same page again and reach 21 rows.
        ShopServer.setDownForTest(true);
        loadMore(reservations);
        settle(1000);
        ShopServer.setDownForTest(false);
        loadMore(reservations);
        RecyclerView list = biggestList(reservations.getWindow().getDecorView());
        waitFor("the 21st reservation", () -> list.getAdapter().getItemCount() == 21);
        // Scrolling to the last row lays it out, so its text can be found.
        list.scrollToPosition(20);
        waitText(reservations, "绯色美妆体验店（西湖店）");
        screenshot(reservations, "reservations-more-after-a-failure");
    }

    // ------------------------------------------------------------------ steps

    /** A goods order of the count of masks (89.00 each), paid from the balance through the app's API client; returns its number. */
    static String paidOrder(int num) {
        // blockingFirst waits for each answer, so the steps run in order: address, order, pay
        // password, pay record, balance payment.
        Map<String, Object> b = new HashMap<>();
        b.put("memberAddressId", saveAddress("李四", UserSpHelper.getUser().getMobile()).getId());
        b.put("orderType", 0);
        Map<String, Object> line = new HashMap<>();
        line.put("skuId", 10101);
        line.put("num", num);
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(line);
        b.put("cartGoodsList", lines);
        BaseModel<OrderGenerateResultModel> r = ApiRequests.getApiService().submitOrder(ApiRequests.toJsonBody(b)).blockingFirst();
        String pno = r.getData().getPlatformOrderNo();
        // The pay password is set on every call, so callers need not set it first.
        ApiRequests.getApiService().setPayPassword(ApiRequests.buildPayPasswordBody("123456")).blockingFirst();
        PayRecordModel rec = ApiRequests.getApiService().createPayRecord(ApiRequests.buildPayRecordBody(pno, 4)).blockingFirst().getData();
        BaseModel p = ApiRequests.getApiService().payBalance(ApiRequests.buildTradePasswordBody(pno, rec.getPayRecordNo(), "123456")).blockingFirst();
        // A code other than "0" fails the test with the backend's message.
        assertEquals(p.getMsg(), "0", p.getCode());
        // This returns the platform order number, which receiveCashCouponOrder takes.
        return pno;
    }

    /**
     * The pay result of an order of one goods, paid from the balance on the pay screen by a buyer at the place
     * (which the goods page locates).
     */
    private static Activity paidAt(String latitude, String longitude, int goodsId, int skuId, int address) {
        // The place is set before goods() opens the goods page, so the location taken there is
        // this one.
        System.setProperty("amap.latitude", latitude);
        System.setProperty("amap.longitude", longitude);
        goods(goodsId);
        Map<String, Object> b = new HashMap<>();
        b.put("memberAddressId", address);
        b.put("orderType", 0);
        Map<String, Object> line = new HashMap<>();
        line.put("skuId", skuId);
        line.put("num", 1);
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(line);
        b.put("cartGoodsList", lines);
        // The order is made through the API; only the payment runs on screens.
        String pno = ApiRequests.getApiService().submitOrder(ApiRequests.toJsonBody(b)).blockingFirst().getData().getPlatformOrderNo();
        Activity pay = launch(OrderPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("orderNo", pno));
        waitFor("the pay methods", () -> pay.findViewById(R.id.ll_balance).isShown());
        // The balance is chosen before pay is tapped, so the tap opens the password dialog.
        tap(pay.findViewById(R.id.ll_balance));
        tap(pay.findViewById(R.id.bt_pay));
        waitFor("the pay password", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.input_psd) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_psd)).setText("123456");
        // Typing the password is all the test does. The screen pays and finishes on its own, then
        // the result screen is followed.
        waitFor("the pay result", pay::isFinishing);
        Activity result = next(pay);
        assertTrue(result instanceof PaySuccessActivity);
        return result;
    }

    /** The details of the order paid on the pay result, after-sales asked for its goods line there. */
    private static Activity afterSalesAsked(Activity paid) {
        // The pay result's Intent carries an OrderGenerateResultModel under "result". Its goods
        // order number opens the details.
        String no = ((OrderGenerateResultModel) paid.getIntent().getSerializableExtra("result")).getGoodsOrderNo();
        Activity details = launch(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("goodsOrderNo", no));
        waitFor("the after-sales button", () -> details.findViewById(R.id.bt_returns_money) != null
                && details.findViewById(R.id.bt_returns_money).isShown());
        // The details screen is returned rather than what the tap started. Callers can then look
        // at dialogs on it, or follow whatever the tap started.
        tap(details.findViewById(R.id.bt_returns_money));
        return details;
    }

    /** A beauty coupon of the platform got through the app's API client (the coupon centre's call). */
    private static void ticket(int id) {
        Map<String, Object> b = new HashMap<>();
        b.put("id", id);
        // The centre's receive call is made with only the coupon's id in the body.
        BaseModel r = ApiRequests.getApiService().receiveReservationCoupon(ApiRequests.toJsonBody(b)).blockingFirst();
        assertEquals(r.getMsg(), "0", r.getCode());
    }

    /**
     * Returns the code of the first ticket on the first page of 20. The tests that call it hold
     * one ticket only.
     */
    private static String ticketCode() {
        Map<String, Object> b = new HashMap<>();
        b.put("pageNo", 1);
        b.put("pageSize", 20);
        return ApiRequests.getApiService().findMyReservationTicket(ApiRequests.toJsonBody(b)).blockingFirst()
                .getData().getContent().get(0).getVerificationCode();
    }

    /** The coupon centre, from the beauty tab's coupon icon. */
    private static Activity centre() {
        Activity main = mainAt(MainActivity.TAB_FACIAL);
        tap(main.findViewById(R.id.iv_pic));
        return next(main);
    }

    /**
     * The main screen itself is returned, so next() can follow what the tap started.
     */
    private static Activity clickStamps(Activity main) {
        tap(main.findViewById(R.id.ll_Beauty_stamps));
        return main;
    }

    /** Picks the second open day at 13:00 in the time sheet and confirms; returns the time shown. */
    private static String pickTime(Activity sub) {
        tap(sub.findViewById(R.id.rl_select_time));
        // Child 1 is the second day laid out in the sheet's day list. The hour is then picked by
        // its text.
        RecyclerView days = (RecyclerView) dialogView(sub, R.id.rv_day);
        tap(days.getChildAt(1));
        tap(dialogText("13:00"));
        tap(confirmTime(sub));
        String time = text(sub, R.id.tv_select_time);
        // Whatever day was picked, the field must end in 13:00:00.
        assertTrue(time, time.endsWith(" 13:00:00"));
        return time;
    }

    private static View confirmTime(Activity sub) {
        // The first fragment in the manager is taken as the time sheet. Its confirm button is the
        // right text of the sheet's title bar.
        DialogFragment sheet = (DialogFragment) ((AppCompatActivity) sub).getSupportFragmentManager().getFragments().get(0);
        return ((CommonTitleBar) sheet.getDialog().findViewById(R.id.titlebar)).getRightTextView();
    }

    /** Pulls down the list that shows the text, as the user refreshes it. */
    private static void pullToRefresh(Activity activity, String rowText) {
        // The drag runs from y 10 to y 900, on the refresh layout holding the row.
        drag(findText(activity, rowText), 10, 900);
    }

    /** Pulls up at the end of the activity's list, as the user loads more. */
    private static void loadMore(Activity activity) {
        RecyclerView list = biggestList(activity.getWindow().getDecorView());
        // The list scrolls to its last row first, so the upward drag from 900 to 0 starts at the
        // list's end, where loading more is asked for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(100);
        drag(list, 900, 0);
    }

    /** Drags the refresh layout that holds the view from one height to another. */
    private static void drag(View v, int fromY, int toY) {
        // drag climbs the parents until it reaches a SmartRefreshLayout, so the view must sit
        // inside one.
        while (!(v instanceof SmartRefreshLayout)) {
            v = (View) v.getParent();
        }
        long t = SystemClock.uptimeMillis();
        // The drag is one down, eight moves 100 ms apart in equal steps with integer division, and
        // an up at 1000 ms. For example, from 10 to 900 the moves land at 121, 232, and so on up
        // to 900.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 8; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 8, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, toY, 0));
        settle(300);
    }

    /** The button (by id) in the list row that shows the text. */
    private static View buttonIn(Activity activity, String rowText, int id) {
        View v = findText(activity, rowText);
        // buttonIn climbs from the text view to the first ancestor holding the id, taken as the
        // row, and fails when no ancestor holds it.
        while (v != null && v.findViewById(id) == null) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("no row " + rowText, v);
        return v.findViewById(id);
    }

    /** The dialog's text view showing exactly the text. */
    private static View exact(String text) {
        // exact searches showing dialogs only, depth first, and the first dialog with a match
        // wins.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                View v = exact(d.getWindow().getDecorView(), text);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    private static View exact(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = exact(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static View waitView(Activity activity, int id) {
        // A one-element array lets the lambda hand back what it found. When several dialogs hold
        // the id, the last one in the list wins.
        View[] found = new View[1];
        waitFor("view " + id, () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) {
                    found[0] = d.getWindow().getDecorView().findViewById(id);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Choosing the salon of a reservation, the user searches the salons by name and sees only those named. */
    @Test
    public void reservationSalonSearchShowsTheSalonsNamed() {
        // All five place properties are set for the goods page to locate the user, and finally
        // clears every one of them.
        System.setProperty("amap.latitude", "31.23");
        System.setProperty("amap.longitude", "121.47");
        System.setProperty("amap.province", "上海市");
        System.setProperty("amap.city", "上海市");
        System.setProperty("amap.district", "黄浦区");
        try {
            signIn("13900014009");
            goods(101); // its page locates the user
            Activity main = mainAt(MainActivity.TAB_FACIAL);
            waitText(main, "水漾美容会所（浦东店）");
            tap(clickableText(main, "水漾美容会所（浦东店）"));
            Activity store = next(main);
            waitText(store, "玻尿酸深层补水护理");
            // Receiving on the store page opens its reservation form, and the form's store row
            // opens the salon list.
            tap(store.findViewById(R.id.bt_receive_now));
            Activity reservation = next(store);
            tap(reservation.findViewById(R.id.rl_select_store));
            Activity salons = next(reservation);
            assertTrue(salons instanceof SelectBeautySalonActivity);
            waitText(salons, "绯色美妆体验店（西湖店）");
            assertNotNull(findText(salons, "水漾美容会所（浦东店）"));

            ((EditText) salons.findViewById(R.id.et_search_keywords)).setText("绯色");
            // Typing alone must narrow the list, so the wait lasts until the other salon is gone
            // and the named one remains.
            waitFor("the salons named", () -> findText(salons, "水漾美容会所（浦东店）") == null
                    && findText(salons, "绯色美妆体验店（西湖店）") != null);
        } finally {
            System.clearProperty("amap.latitude");
            System.clearProperty("amap.longitude");
            System.clearProperty("amap.province");
            System.clearProperty("amap.city");
            System.clearProperty("amap.district");
        }
    }
}
