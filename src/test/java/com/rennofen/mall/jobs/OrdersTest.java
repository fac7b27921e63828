package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.GoodsCommentModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.cart.activity.GoodsCommentActivity;
import com.rennofen.mall.ui.cart.activity.LogisticsDetailsActivity;
import com.rennofen.mall.ui.cart.activity.OrderDetailsActivity;
import com.rennofen.mall.ui.cart.activity.OrderEvaluateActivity;
import com.rennofen.mall.ui.cart.activity.OrderListActivity;
import com.rennofen.mall.ui.discovery.activity.NewReleaseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders: from the mine tab the user finds a paid order in the order list, asks for its
 * shipment, opens its details and logistics, confirms the receipt and comments on the goods with
 * a grade and a text, which then shows among the goods' comments. Also cancelling and deleting an
 * unpaid order, and what a comment needs.
 */
public class OrdersTest extends ShopTestSupport {

    private static final String GOODS = "玻尿酸补水保湿面膜 10片装";

    @Test
    public void paidOrderToLogisticsReceiptAndComment() {
        signIn("13900012001");
        order(saveAddress("李四", "13900012001"), true);
        Activity main = mainAt(MainActivity.TAB_MINE);
        tap(main.findViewById(R.id.tv_all_order));
        Activity list = next(main);
        assertTrue(list instanceof OrderListActivity);
        waitText(list, GOODS);
        assertEquals("待发货", text(list, R.id.tv_pay_state));
        screenshot(list, "orders-list");
        // The stand-in merchant ships when the buyer urges it.
        tap(clickableText(list, "催发货"));
        waitFor("the reminder", () -> lastToast().equals("已提醒商家发货"));

        tap(clickableText(list, GOODS));
        Activity details = next(list);
        assertTrue(details instanceof OrderDetailsActivity);
        waitText(details, "商家已发货");
        assertEquals("待收货", text(details, R.id.tv_pay_state));
        assertEquals("收货人：李四", text(details, R.id.tv_recipient));
        screenshot(details, "orders-details");
        tap(details.findViewById(R.id.ll_logistics));
        Activity logistics = next(details);
        assertTrue(logistics instanceof LogisticsDetailsActivity);
        waitText(logistics, "物流公司：顺丰速运");
        screenshot(logistics, "orders-logistics");

        tap(clickableText(details, "确认收货"));
        confirm();
        waitFor("the receipt", () -> "待评价".equals(text(details, R.id.tv_pay_state)));
        // The list stays open behind the details and must show the received state without being
        // reopened.
        waitText(list, "去种草");
        screenshot(list, "orders-received");

        tap(clickableText(list, "去种草"));
        Activity evaluate = next(list);
        assertTrue(evaluate instanceof OrderEvaluateActivity);
        waitText(evaluate, GOODS);
        tap(evaluate.findViewById(R.id.tv_good));
        ((EditText) evaluate.findViewById(R.id.et_content)).setText("补水效果很好，会回购");
        screenshot(evaluate, "orders-evaluate");
        tap(evaluate.findViewById(R.id.bt_submit));
        waitFor("the comment", evaluate::isFinishing);
        // The comment leads on to sharing it as a post.
        assertEquals(NewReleaseActivity.class.getName(), peekStarted(evaluate).getComponent().getClassName());
        // Drops the queued start of the sharing page, so the next activity taken from the queue is
        // the one the goods page opens.
        shadowOf(evaluate.getApplication()).clearNextStartedActivities();

        // The comment shows among the goods' comments.
        Activity goods = goods(101);
        // The "查看全部评价" entry sits at the end of the goods page, and a RecyclerView only lays out
        // rows near the visible ones, so the test scrolls to the last item before looking for it.
        RecyclerView page = biggestList(goods.getWindow().getDecorView());
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        waitText(goods, "查看全部评价");
        tap(clickableText(goods, "查看全部评价"));
        Activity comments = next(goods);
        assertTrue(comments instanceof GoodsCommentActivity);
        waitText(comments, "补水效果很好，会回购");
        screenshot(comments, "orders-goods-comments");
    }

    /**
     * An unpaid order is on the to-pay tab, not a paid one; the user cancels it there, and the
     * closed order can then only be deleted.
     */
    @Test
    public void cancelAnUnpaidOrderThenDeleteIt() {
        signIn("13900012002");
        AddressModel ad = saveAddress("王五", "13900012002");
        String paid = order(ad, true);
        String unpaid = order(ad, false);
        Activity main = mainAt(MainActivity.TAB_MINE);
        tap(orderTab(main, 0));
        Activity list = next(main);
        // The list has one more page than the mine tab has entries, so the mine tab's entry 0
        // opens page 1 here, as entry 3 opens page 4 below.
        View toPay = page(list, 1);
        // Exactly one row, because the paid order made above must not show on the to-pay page.
        waitFor("the unpaid order", () -> rows(toPay) == 1);
        screenshot(list, "orders-to-pay");
        tap(toPay.findViewById(R.id.bt_cancel));
        confirm();
        waitFor("the cancelled order to leave the tab", () -> rows(toPay) == 0);
        // Cancelling changes only the unpaid order; the paid one keeps its status.
        assertEquals(30, details(unpaid).getStatus());
        assertEquals(1, details(paid).getStatus());

        // The cancelled order has left the to-pay page, so its details are opened directly by
        // order number.
        Activity closed = launch(OrderDetailsActivity.class, new Intent(list, OrderDetailsActivity.class)
                .putExtra("goodsOrderNo", unpaid));
        waitText(closed, "交易关闭");
        assertFalse(closed.findViewById(R.id.bt_pay).isShown());
        tap(clickableText(closed, "删除订单"));
        confirm();
        waitFor("the deleted order", closed::isFinishing);
        // After deletion the server no longer finds the order.
        assertEquals("订单不存在", ApiRequests.getApiService().getOrderDetails(unpaid).blockingFirst().getMsg());
    }

    /**
     * A received order waits on the to-comment tab; a comment needs a grade (the text may stay
     * empty); an anonymous comment shows no name, and the commented order leaves the tab.
     */
    @Test
    public void commentNeedsAGrade() {
        signIn("13900012003");
        String no = order(saveAddress("赵六", "13900012003"), true);
        // Shipping and receipt go through the API here, so the test starts with the order already
        // waiting for a comment.
        ApiRequests.getApiService().orderUrgeSend(no).blockingFirst();
        ApiRequests.getApiService().confirmOrderReceive(no).blockingFirst();
        Activity main = mainAt(MainActivity.TAB_MINE);
        tap(orderTab(main, 3));
        Activity list = next(main);
        View toComment = page(list, 4);
        waitFor("the received order", () -> rows(toComment) == 1);
        tap(toComment.findViewById(R.id.bt_gocomment));
        Activity evaluate = next(list);

        // A submit with no grade must leave both the page and the order's status unchanged.
        tap(evaluate.findViewById(R.id.bt_submit));
        assertEquals("请评价商品", lastToast());
        assertFalse(evaluate.isFinishing());
        assertEquals(3, details(no).getStatus());

        tap(evaluate.findViewById(R.id.tv_bad));
        ((CheckBox) evaluate.findViewById(R.id.cb_anonymous)).setChecked(true);
        tap(evaluate.findViewById(R.id.bt_submit));
        waitFor("the comment", evaluate::isFinishing);
        assertEquals(10, details(no).getStatus());
        List<GoodsCommentModel.ResultBean> bad = ApiRequests.getApiService()
                .getGoodsComments(101, 1, ApiRequests.buildPagedBody(1, 20)).blockingFirst().getData().getResult();
        // Takes the last comment on the first page of 20 as the new one, so the goods must have
        // fewer than 20 comments before it.
        GoodsCommentModel.ResultBean c = bad.get(bad.size() - 1);
        assertEquals("匿名用户", c.getNikeName());
        // No text was typed, and the comment is stored with empty content.
        assertEquals("", c.getCommentContent());
        waitFor("the order to leave the tab", () -> rows(toComment) == 0);
    }

    // ---------------------------------------------------------------- helpers

    /** An order of one goods line made through the app's API client, paid from the balance if asked. */
    private static String order(AddressModel ad, boolean pay) {
        Map<String, Object> line = new HashMap<>();
        line.put("skuId", 10101);
        line.put("num", 1);
        Map<String, Object> b = new HashMap<>();
        b.put("memberAddressId", ad.getId());
        b.put("orderType", 0);
        b.put("cartGoodsList", Collections.singletonList(line));
        BaseModel<OrderGenerateResultModel> r = ApiRequests.getApiService().submitOrder(ApiRequests.toJsonBody(b)).blockingFirst();
        // The server's message is the failure text; code "0" means success.
        assertEquals(r.getMsg(), "0", r.getCode());
        // Payment works on the platform order number, while the caller gets the goods order number
        // that the details and status calls take.
        String pno = r.getData().getPlatformOrderNo();
        if (pay) {
            // The balance payment below needs this same password, so it is set again before every
            // paid order.
            ApiRequests.getApiService().setPayPassword(ApiRequests.buildPayPasswordBody("123456")).blockingFirst();
            String rec = ApiRequests.getApiService().createPayRecord(ApiRequests.buildPayRecordBody(pno, 4)).blockingFirst()
                    .getData().getPayRecordNo();
            BaseModel p = ApiRequests.getApiService().payBalance(ApiRequests.buildTradePasswordBody(pno, rec, "123456")).blockingFirst();
            assertEquals(p.getMsg(), "0", p.getCode());
        }
        return r.getData().getGoodsOrderNo();
    }

    private static OrderItemModel details(String goodsOrderNo) {
        return ApiRequests.getApiService().getOrderDetails(goodsOrderNo).blockingFirst().getData();
    }

    /** The mine tab's entry to the order list's tab (待付款, 待发货, 待收货, 待评价, 售后). */
    private static View orderTab(Activity main, int i) {
        // The TabLayout's first child is the strip that holds the tab views, in the order the
        // comment above lists them.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout_order)).getChildAt(0)).getChildAt(i);
    }

    /** Taps the OK button of the dialog on top (its message may hold the same word). */
    private static void confirm() {
        tap(exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /**
     * Depth-first, in child order; returns the first view whose whole text equals the given text,
     * or null if there is none.
     */
    private static View exact(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = exact(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page of the order list's tab. */
    private static View page(Activity list, int tab) {
        ViewPager vp = list.findViewById(R.id.vp);
        return ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(tab).getView();
    }

    /** The orders the page shows. */
    private static int rows(View page) {
        RecyclerView r = page.findViewById(R.id.recyclerView);
        // A hidden list or one with no adapter counts as 0 rows, so waiting for 0 also covers a
        // page that shows its empty state.
        return r.isShown() && r.getAdapter() != null ? r.getAdapter().getItemCount() : 0;
    }
}
