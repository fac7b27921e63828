package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.cart.activity.OrderConfirmActivity;

import org.junit.Test;

/**
 * The cart tab: its list by shop, selection, quantities, the shop's full-reduction
 * activity, deleting and going to settle.
 */
public class CartTest extends ShopTestSupport {

    @Test
    public void cartListsGoodsAndSettlesTheSelected() {
        signIn("13900005201");
        // Two of sku 10201 at 59.00 each makes 118.00.
        cartAdd(102, 1, 10201, 2);
        Activity cart = mainAt(MainActivity.TAB_CART);
        waitText(cart, "氨基酸温和洁面乳 120g");
        waitFor("the sum", () -> "¥118.00".equals(text(cart, R.id.tv_money)));
        assertTrue(findText(cart, "水漾官方旗舰店") != null);
        assertEquals("2", ((EditText) row(cart, "氨基酸温和洁面乳").findViewById(R.id.etAmount)).getText().toString());
        // The count is of selected lines, not pieces: one line of two gives (1).
        assertEquals("结算(1)", text(cart, R.id.bt_balance));
        screenshot(cart, "cart-list");

        tap(cart.findViewById(R.id.bt_balance));
        Activity confirm = next(cart);
        assertTrue(confirm instanceof OrderConfirmActivity);
        waitText(confirm, "氨基酸温和洁面乳 120g");
        assertEquals("X2", findText(confirm, "X2").getText().toString());
    }

    /** Sums follow the selection and quantities; the shop's "200 off 20" shows once it is reached. */
    @Test
    public void sumsFollowSelectionQuantityAndShopReduction() {
        signIn("13900005202");
        cartAdd(103, 2, 10301, 1);
        cartAdd(301, 3, 30101, 1);
        Activity cart = mainAt(MainActivity.TAB_CART);
        // 129.00 lipstick + 39.90 box = 168.90, which is below the shop's 200.
        waitFor("the sum", () -> "¥168.90".equals(text(cart, R.id.tv_money)));
        assertEquals("结算(2)", text(cart, R.id.bt_balance));
        assertTrue(((CheckBox) cart.findViewById(R.id.cb_all)).isChecked());
        waitText(cart, "满200.0元减20.0元");
        // The bottom bar's saving line (the shop's activity row has its own tv_discount).
        TextView saving = (TextView) cart.findViewById(R.id.ll_bottom).findViewById(R.id.tv_discount);
        // The saving line stays hidden until the reduction is reached.
        assertFalse(saving.isShown());

        // One more lipstick: 2 x 129 reaches the shop's 200, so 20 comes off.
        tap(row(cart, "丝绒雾面口红").findViewById(R.id.btnIncrease));
        // 2 x 129.00 + 39.90 = 297.90. The sum shows the goods total; the 20 off appears only in
        // the saving line.
        waitFor("the new sum", () -> "¥297.90".equals(text(cart, R.id.tv_money)));
        waitText(cart, "已满200.0元，已减20.0元");
        assertEquals("商品总额¥297.90，共省¥20.00", saving.getText().toString());
        screenshot(cart, "cart-reduction");

        // Unselecting the box leaves the lipsticks alone in the sum.
        tap(row(cart, "桌面收纳盒").findViewById(R.id.cb_child));
        // Only 2 x 129.00 = 258.00 remains.
        waitFor("the sum without the box", () -> "¥258.00".equals(text(cart, R.id.tv_money)));
        assertEquals("结算(1)", text(cart, R.id.bt_balance));
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_all)).isChecked());

        // Unselecting all: nothing to settle.
        tap(cart.findViewById(R.id.cb_all));
        tap(cart.findViewById(R.id.cb_all));
        waitFor("nothing selected", () -> "¥0.00".equals(text(cart, R.id.tv_money)));
        tap(cart.findViewById(R.id.bt_balance));
        assertEquals("您还没有选择商品哦", lastToast());
        // No screen is started for an empty selection.
        assertNull(peekStarted(cart));
    }

    /** The count stops at the stock; edit mode deletes the chosen goods and an empty cart hides its bar. */
    @Test
    public void quantityStopsAtStockAndDeleteEmptiesTheCart() {
        signIn("13900005203");
        cartAdd(202, 3, 20201, 120);
        Activity cart = mainAt(MainActivity.TAB_CART);
        // 120 x 168.00 = 20160.00, which is the whole stock.
        waitFor("the sum", () -> "¥20160.00".equals(text(cart, R.id.tv_money)));
        tap(row(cart, "高山乌龙茶").findViewById(R.id.btnIncrease));
        // An increase at the stock limit only shows the toast and leaves the count at 120.
        assertEquals("库存仅剩120件", lastToast());
        assertEquals("120", ((EditText) row(cart, "高山乌龙茶").findViewById(R.id.etAmount)).getText().toString());

        TextView edit = (TextView) cart.findViewById(R.id.tv_edit);
        tap(edit);
        assertEquals("完成", edit.getText().toString());
        assertTrue(cart.findViewById(R.id.bt_delete).isShown());
        assertFalse(cart.findViewById(R.id.bt_balance).isShown());
        // Every line is still selected, so delete empties the cart. cartCount checks this against
        // the server.
        tap(cart.findViewById(R.id.bt_delete));
        waitFor("the cart emptied", () -> cartCount() == 0);
        waitFor("the empty cart", () -> !cart.findViewById(R.id.ll_bottom).isShown());
        waitFor("no goods row left", () -> cart.findViewById(R.id.cb_child) == null || !cart.findViewById(R.id.cb_child).isShown());
        screenshot(cart, "cart-empty");
    }

    /** The row of the cart list that shows the goods. */
    private static View row(Activity cart, String goods) {
        View v = findText(cart, goods);
        // The text must sit inside a list row, otherwise the walk leaves the view tree and the
        // cast fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
