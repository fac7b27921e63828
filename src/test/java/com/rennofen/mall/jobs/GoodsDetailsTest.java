package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.model.cart.CartGoodsListModelNew;
import com.rennofen.mall.model.cart.CartListModelNew;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.cart.activity.OrderConfirmActivity;

import org.junit.Test;

import java.util.List;

/**
 * The goods page: the goods with its shop and comments, the spec picker and adding the
 * chosen spec and count to the cart; what the page lets a guest do, the stock limit, collecting
 * and buying at once.
 */
public class GoodsDetailsTest extends ShopTestSupport {

    @Test
    public void goodsPageAddsTheChosenSpecAndCountToTheCart() {
        signIn("13900005101");
        Activity details = goods(101);
        waitText(details, "玻尿酸补水保湿面膜 10片装");
        assertNotNull(findText(details, "水漾官方旗舰店"));
        screenshot(details, "goods-details");
        // The first two comments are previewed under the goods block.
        android.support.v7.widget.RecyclerView list = details.findViewById(R.id.recyclerView);
        list.scrollBy(0, list.getChildAt(0).getHeight());
        waitText(details, "小鹿");
        assertNotNull(findText(details, "阿青"));
        // the rate is a whole percentage (other tests' comments on this goods may change it)
        assertTrue(text(details, R.id.tv_goods_pecent).matches("好评率\\d+%"));
        screenshot(details, "goods-comments");

        tap(details.findViewById(R.id.bt_addcart));
        waitText(details, "已选：10片装");
        tap(dialogText("20片装"));
        waitText(details, "已选：20片装");
        assertEquals("169.00", ((android.widget.TextView) dialogView(details, R.id.tv_price)).getText().toString());
        assertNotNull(findText(details, "库存200件"));
        // The chosen value is told apart from the others by its background.
        android.view.ViewGroup tags = (android.view.ViewGroup) dialogView(details, R.id.flowlayout);
        assertNotSame(((android.view.ViewGroup) tags.getChildAt(1)).getChildAt(0).getBackground().getCurrent().getConstantState(),
                ((android.view.ViewGroup) tags.getChildAt(0)).getChildAt(0).getBackground().getCurrent().getConstantState());
        tap(dialogView(details, R.id.btnIncrease));
        screenshot(details, "goods-spec");
        tap(dialogView(details, R.id.bt_sure));
        waitFor("the cart count", () -> "购物车(1)".equals(text(details, R.id.tv_cart)));
        assertEquals("加入购物车成功", lastToast());

        CartGoodsListModelNew line = cartLines().get(0);
        assertEquals(10102, line.getSkuId());
        assertEquals(2, line.getNum());

        // The page shows the chosen spec with its price, and the picker opens on it again.
        list.scrollToPosition(0);
        waitFor("the chosen spec on the page", () -> "20片装".equals(text(details, R.id.tv_sku)));
        assertEquals("¥169.00", text(details, R.id.tv_price));
        screenshot(details, "goods-spec-chosen");
        tap(details.findViewById(R.id.bt_addcart));
        waitText(details, "已选：20片装");

        // A new pick in the reopened picker is what the cart gets, and buying at once too.
        tap(clickableIn(dialogView(details, R.id.flowlayout), "10片装"));
        tap(dialogView(details, R.id.bt_sure));
        waitFor("the second line", () -> cartLines().size() == 2);
        assertEquals(3, cartLines().get(0).getNum() + cartLines().get(1).getNum());
        assertEquals(10101 + 10102, cartLines().get(0).getSkuId() + cartLines().get(1).getSkuId());
        waitFor("the new spec on the page", () -> "10片装".equals(text(details, R.id.tv_sku)));
        tap(details.findViewById(R.id.bt_buynow));
        waitText(details, "已选：10片装");
        tap(clickableIn(dialogView(details, R.id.flowlayout), "20片装"));
        tap(dialogView(details, R.id.bt_sure));
        Activity confirm = next(details);
        waitText(confirm, "玻尿酸补水保湿面膜");
        assertEquals("¥169.00", text(confirm, R.id.tv_money));
        screenshot(confirm, "goods-buynow-new-spec");
    }

    /** A guest is sent to sign in; the count stops at the spec's stock; collect; buying at once skips the cart. */
    @Test
    public void guestStockLimitCollectAndBuyNow() {
        Activity guest = goods(103);
        tap(guest.findViewById(R.id.bt_addcart));
        Intent login = peekStarted(guest);
        assertEquals(LoginMobileActivity.class.getName(), login.getComponent().getClassName());

        signIn("13900005102");
        Activity details = goods(103);
        tap(details.findViewById(R.id.bt_addcart));
        waitText(details, "已选：正红色");
        tap(dialogText("豆沙色"));
        waitText(details, "库存70件");
        EditText amount = (EditText) dialogView(details, R.id.etAmount);
        amount.setText("500");
        assertEquals("70", amount.getText().toString());
        tap(dialogView(details, R.id.bt_sure));
        waitFor("the cart count", () -> "购物车(1)".equals(text(details, R.id.tv_cart)));
        assertEquals(70, cartLines().get(0).getNum());

        // The cart already holds the whole stock: one more is refused.
        addToCartAgain(details);
        waitFor("the refusal", () -> "库存不足".equals(lastToast()));
        assertEquals(70, cartLines().get(0).getNum());

        tap(details.findViewById(R.id.ll_collect));
        waitFor("collected", () -> "收藏成功".equals(lastToast()));
        tap(details.findViewById(R.id.ll_collect));
        waitFor("not collected", () -> "已取消收藏".equals(lastToast()));

        tap(details.findViewById(R.id.bt_buynow));
        waitText(details, "库存");
        tap(dialogView(details, R.id.btnIncrease));
        tap(dialogView(details, R.id.bt_sure));
        Activity confirm = next(details);
        assertTrue(confirm instanceof OrderConfirmActivity);
        waitText(confirm, "丝绒雾面口红");
        // 2 x 129 reaches the shop's 200 off 20; the shop sends for free
        assertEquals("¥238.00", text(confirm, R.id.tv_money));
        assertNotNull(findText(confirm, "店铺优惠：包邮 ¥20.00"));
        tap(dialogText("取消")); // the prompt for an address
        screenshot(confirm, "goods-buynow-confirm");
        assertEquals(1, cartLines().size());
    }

    /** The spec row's picker offers add to cart and buy now; an add to cart refused for want of a spec keeps both. */
    @Test
    public void specRowPickerKeepsBothButtonsAfterARefusedAddToCart() {
        signIn("13900005103");
        Activity details = goods(101);
        tap(details.findViewById(R.id.ll_sku));
        waitText(details, "已选：10片装");
        tap(clickableIn(dialogView(details, R.id.flowlayout), "10片装")); // unpicks it
        tap(dialogView(details, R.id.bt_addcart));
        assertEquals("请选择规格", lastToast());
        tap(clickableIn(dialogView(details, R.id.flowlayout), "20片装"));
        waitText(details, "已选：20片装");
        assertEquals(View.VISIBLE, dialogView(details, R.id.bt_addcart).getVisibility());
        assertEquals(View.VISIBLE, dialogView(details, R.id.bt_buynow).getVisibility());
        screenshot(details, "goods-spec-row-both-buttons");
    }

    private static void addToCartAgain(Activity details) {
        tap(details.findViewById(R.id.bt_addcart));
        waitText(details, "已选：");
        if (findText(details, "已选：豆沙色") == null) {
            tap(dialogText("豆沙色"));
        }
        tap(dialogView(details, R.id.bt_sure));
    }

    private static List<CartGoodsListModelNew> cartLines() {
        CartListModelNew cart = ApiRequests.getApiService().getCartListNew().blockingFirst().getData();
        return cart.getShoppingCartList().get(0).getShopCarDiscountList().get(0).getGoodsCarDiscountList().get(0).getCartGoodsList();
    }
}
