/*
 * Follows a beauty store from the Facial tab to a project coupon's details, then to the project's
 * store and one of its cash coupons, and checks each receive button's target before and after a
 * paid order. The order comes from BeautyCouponTest.paidOrder, after which the store screen's rows
 * show whether each project coupon's condition is met, and one coupon is received against that
 * order through the order-choosing dialog. inRow and the loop in the test both climb from a found
 * text to the nearest ancestor that holds a wanted id.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.coupon.activity.CouponCashDetailsActivity;
import com.rennofen.mall.ui.coupon.activity.ProjectCouponDetailActivity;
import com.rennofen.mall.ui.coupon.activity.StoreDetailsActivity;
import com.rennofen.mall.ui.facial.activity.BeautyCouponGoodsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The project coupon and cash coupon details screens, from a beauty store's coupon list and the
 * project's store.
 */
public class CouponDetailsTest extends ShopTestSupport {

    @Test
    @Config(qualifiers = "+h1600dp") // a screen tall enough for the store's coupons under its header
    public void projectAndCashCouponDetailsOpenFromABeautyStore() {
        signIn("13900021001");
        Activity main = mainAt(MainActivity.TAB_FACIAL);
        waitText(main, "水漾美容会所（浦东店）");
        tap(clickableText(main, "水漾美容会所（浦东店）"));
        Activity store = next(main);
        waitText(store, "玻尿酸深层补水护理");
        View row = findText(store, "玻尿酸深层补水护理");
        // Stops at the first ancestor that contains tv_data, the project's own row; the loop has
        // no other way out.
        while (row.findViewById(R.id.tv_data) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.tv_data));
        Activity project = next(store, main);
        assertTrue(project instanceof ProjectCouponDetailActivity);
        waitText(project, "60分钟深层补水");
        waitText(project, "服务很专业，皮肤水水的。");
        screenshot(project, "coupon-project-details");
        // before any order its coupon is got by shopping
        assertEquals("购物领取", ((TextView) project.findViewById(R.id.tv_receiver)).getText().toString());
        tap(project.findViewById(R.id.tv_receiver));
        assertTrue(next(project, main) instanceof BeautyCouponGoodsActivity);
        // Made after the receive buttons were checked, so the screens above saw no order; the
        // store screen opened next is the one judged against it.
        BeautyCouponTest.paidOrder(1);

        // the project's store lists its cash coupons
        tap(project.findViewById(R.id.ll_store));
        Activity shop = next(project, main);
        assertTrue(shop instanceof StoreDetailsActivity);
        waitText(shop, "50元代金券");
        tap(clickableText(shop, "50元代金券"));
        Activity cash = next(shop, main);
        assertTrue(cash instanceof CouponCashDetailsActivity);
        waitText(cash, "满200元可用");
        waitText(cash, "有效期：2024.01.01-2099.12.31");
        screenshot(cash, "coupon-cash-details");
        tap(cash.findViewById(R.id.tv_receiver));
        assertTrue(next(cash, main) instanceof BeautyCouponGoodsActivity);

        // the order paid, 89.00, meets the 69.00 coupon's condition, not the 99.00 one's: that one is received on that order
        assertEquals("未满足", inRow(shop, "玻尿酸深层补水护理", R.id.tv_is_qualification).getText().toString());
        assertEquals("购物领取", inRow(shop, "玻尿酸深层补水护理", R.id.tv_receiver).getText().toString());
        assertEquals("已满足", inRow(shop, "小气泡深层清洁", R.id.tv_is_qualification).getText().toString());
        assertEquals("立即领取", inRow(shop, "小气泡深层清洁", R.id.tv_receiver).getText().toString());
        screenshot(shop, "coupon-store-qualification");
        // Receiving opens a dialog listing the member's orders that meet this coupon; only the one
        // paid order should be there, and its radio button is chosen before confirming.
        tap(inRow(shop, "小气泡深层清洁", R.id.tv_receiver));
        android.support.v7.widget.RecyclerView orders = (android.support.v7.widget.RecyclerView) dialogView(shop, R.id.recyclerView);
        waitFor("the order that meets it", () -> orders.getChildCount() == 1);
        tap(orders.getChildAt(0).findViewById(R.id.cb));
        assertTrue(((android.widget.RadioButton) orders.getChildAt(0).findViewById(R.id.cb)).isChecked());
        screenshot(shop, "coupon-store-receive-order");
        // Confirms with the chosen order and leads to the success screen.
        tap(dialogView(shop, R.id.tv_receive));
        Activity received = next(shop, main);
        assertTrue(received instanceof com.rennofen.mall.ui.coupon.activity.CouponReceiveSuccessActivity);
        waitText(received, "市场价¥198.00");
        screenshot(received, "coupon-store-received");
    }

    /** The view of the id in the list row that shows the text. */
    private static TextView inRow(Activity a, String text, int id) {
        View row = findText(a, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return (TextView) row.findViewById(id);
    }
}
