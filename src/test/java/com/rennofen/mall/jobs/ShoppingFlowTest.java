package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.model.cart.OrderOneCardModel;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.cart.activity.OrderConfirmActivity;
import com.rennofen.mall.ui.cart.activity.OrderPayActivity;
import com.rennofen.mall.ui.cart.activity.PaySuccessActivity;
import com.rennofen.mall.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main shopping flow: from the main screen the signed-in user opens a goods of the home page,
 * adds it to the cart, goes to the cart, settles the cart into an order, pays it with the
 * balance and sees the pay result, all with the backend stand-in's data.
 */
public class ShoppingFlowTest extends ShopTestSupport {

    @Test
    public void homeGoodsToCartToOrderToPayScreen() {
        signIn("13900005001");
        saveAddress("张三", "13900005001");
        // The balance payment below asks for this pay password.
        ApiRequests.getApiService().setPayPassword(ApiRequests.buildPayPasswordBody("123456")).blockingFirst();
        Activity main = mainAt(MainActivity.TAB_HOME);

        // The recommended goods at the bottom of the home page.
        RecyclerView home = biggestList(main.getWindow().getDecorView());
        // A RecyclerView builds only the rows near the screen, so the list jumps to the end and
        // then climbs 100 px per try until the goods row has been built.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        waitFor("the goods in the list", () -> {
            home.scrollBy(0, -100);
            return findText(main, "氨基酸温和洁面乳") != null;
        });
        screenshot(main, "flow-home");
        tap(clickableText(main, "氨基酸温和洁面乳"));
        Activity details = next(main);
        assertTrue(details instanceof GoodsDetailsActivity);
        waitText(details, "氨基酸温和洁面乳 120g");
        screenshot(details, "flow-goods-details");

        // This goods comes with its 120g spec already selected, so the dialog is confirmed without
        // picking a spec.
        tap(details.findViewById(R.id.bt_addcart));
        waitText(details, "已选：120g");
        screenshot(details, "flow-goods-spec");
        tap(dialogView(details, R.id.bt_sure));
        waitFor("the cart count on the goods page", () -> "购物车(1)".equals(text(details, R.id.tv_cart)));
        // The backend must agree with the count on the page.
        assertEquals(1, cartCount());

        tap(details.findViewById(R.id.tv_cart));
        Activity cart = next(details);
        assertTrue(cart instanceof MainActivity);
        waitText(cart, "氨基酸温和洁面乳 120g");
        // One item at 59.00.
        waitFor("the cart sum", () -> "¥59.00".equals(text(cart, R.id.tv_money)));
        assertEquals("结算(1)", text(cart, R.id.bt_balance));
        screenshot(cart, "flow-cart");

        tap(cart.findViewById(R.id.bt_balance));
        Activity confirm = next(cart);
        assertTrue(confirm instanceof OrderConfirmActivity);
        waitText(confirm, "收货人:张三");
        assertEquals("¥59.00", text(confirm, R.id.tv_money));
        screenshot(confirm, "flow-order-confirm");

        tap(confirm.findViewById(R.id.bt_topay));
        // The pay screen starts only after the backend has made the order, so its start is polled
        // for.
        waitFor("the order", () -> peekStarted(confirm) != null);
        Activity pay = next(confirm);
        assertTrue(pay instanceof OrderPayActivity);
        // The order number on the pay screen is used for the backend checks below.
        String orderNo = text(pay, R.id.tv_order);
        waitFor("the pay methods", () -> pay.findViewById(R.id.ll_wechat).isShown());
        assertEquals("¥59.00", text(pay, R.id.tv_amount_payable));
        screenshot(pay, "flow-order-pay");

        // The order waits for its payment; the ordered goods left the cart.
        OrderOneCardModel order = ApiRequests.getApiService().getOrderOneCardList(orderNo).blockingFirst().getData();
        // Pay status 0 means still unpaid.
        assertEquals(0, order.getPlatformOrder().getPayStatus());
        assertEquals(59.0, order.getPlatformOrder().getPayPrice(), 0.001);
        // Making the order took the goods out of the cart, so the count drops from 1 to 0.
        assertEquals(0, cartCount());

        // WeChat answers through the app's own result screen: cancelled, so the order waits on its pay screen.
        tap(pay.findViewById(R.id.ll_wechat));
        tap(pay.findViewById(R.id.bt_pay));
        waitFor("WeChat's answer", () -> peekStarted(pay) != null);
        assertTrue(next(pay) instanceof WXPayEntryActivity);
        waitFor("the cancelled payment", () -> lastToast().equals("支付已取消"));
        // A cancelled WeChat payment leaves the pay screen open and the order unpaid, so the
        // balance can be tried next.
        assertFalse(pay.isFinishing());
        assertEquals(0, ApiRequests.getApiService().getOrderOneCardList(orderNo).blockingFirst().getData().getPlatformOrder().getPayStatus());

        // Paying with the balance and the pay password leads to the pay result.
        tap(pay.findViewById(R.id.ll_balance));
        tap(pay.findViewById(R.id.bt_pay));
        waitFor("the pay password", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.input_psd) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_psd)).setText("123456");
        waitFor("the pay result", pay::isFinishing);
        // The pay screen finished after starting the result screen, which is followed from it.
        Activity result = follow(pay);
        assertTrue(result instanceof PaySuccessActivity);
        waitText(result, "张三");
        screenshot(result, "flow-pay-success");
        order = ApiRequests.getApiService().getOrderOneCardList(orderNo).blockingFirst().getData();
        // Pay status 1 means paid.
        assertEquals(1, order.getPlatformOrder().getPayStatus());
    }
}
