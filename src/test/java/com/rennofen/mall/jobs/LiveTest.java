package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.cart.activity.OrderConfirmActivity;
import com.rennofen.mall.ui.live.activity.LivePlayerRoomActivity;
import com.rennofen.mall.ui.live.activity.LiveSearchActivity;
import com.rennofen.mall.ui.live.activity.LiveTipOffActivity;
import com.rennofen.mall.ui.live.activity.PlayerHomeActivity;
import com.rennofen.mall.ui.live.fragment.PlayerGoodsFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A live room opened from the live list of the discovery tab, on the player stand-in: watch,
 * like, follow the anchor, report it; and the live search from that tab's search bar.
 */
public class LiveTest extends ServiceJobsTest {

    @Test
    public void liveRoomIsWatchedLikedFollowedAndReported() {
        signIn("13900017171");
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        shown(main, "春季补水专场");
        screenshot(main, "live-list");
        clickRow(main, "春季补水专场");
        Activity room = next(main);
        assertTrue(room instanceof LivePlayerRoomActivity);
        // the room asks for the floating-window permission; the user declines
        click(shown(room, "取消"));
        shown(room, "水漾官方旗舰店");
        screenshot(room, "live-room");

        // what a member says in the room shows under the member's nickname
        say(room, "大家好");
        shown(room, "用户7171:大家好");
        screenshot(room, "live-room-messages");

        // goods bought from the room's list cost the room's price
        click(room.findViewById(R.id.tv_cart));
        waitFor("the room's goods", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "玻尿酸补水保湿面膜") != null);
        View goods = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "玻尿酸补水保湿面膜");
        while (!(goods.getParent() instanceof RecyclerView)) {
            goods = (View) goods.getParent();
        }
        click(goods.findViewById(R.id.tv_buy));
        waitFor("the spec dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        Activity confirm = next(room);
        assertTrue(confirm instanceof OrderConfirmActivity);
        waitFor("the room's price", () -> "¥79.00".equals(((TextView) confirm.findViewById(R.id.tv_money)).getText().toString()));
        screenshot(confirm, "live-room-order");

        // a like goes to the backend; the room's count comes back through the live group, not here
        int before = likes();
        click(room.findViewById(R.id.iv_like));
        waitFor("the like counted", () -> likes() == before + 1);

        // followed: the follow button goes
        click(room.findViewById(R.id.tv_follow));
        waitFor("the follow", () -> room.findViewById(R.id.tv_follow).getVisibility() == View.GONE);

        clickAgain(room.findViewById(R.id.iv_more));
        click(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "举报"));
        Activity tip = next(room);
        assertTrue(tip instanceof LiveTipOffActivity);
        shown(tip, "出售假冒商品");
        // no reason chosen: nothing is sent
        click(tip.findViewById(R.id.tv_submit));
        assertFalse(tip.isFinishing());
        clickRow(tip, "出售假冒商品");
        screenshot(tip, "live-tipoff");
        clickAgain(tip.findViewById(R.id.tv_submit));
        waitToast("提交成功");
        assertTrue(tip.isFinishing());
    }

    private static void say(Activity room, String text) {
        EditText input = room.findViewById(R.id.et_context);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle(300);
    }

    private static int likes() {
        return ApiRequests.getApiService().getLiveRoomDetail(6001).blockingFirst().getData().getActivityLiveBroadcast().getPraiseSumCount();
    }

    @Test
    public void liveSearchFindsAnchorsAndGoods() {
        signIn("13900017172");
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        click(discoveryPage(main).findViewById(R.id.rl));
        Activity search = next(main);
        assertTrue(search instanceof LiveSearchActivity);
        type(search, R.id.et_search_keywords, "小美");
        click(((CommonTitleBar) search.findViewById(R.id.titlebar)).getRightTextView());
        shown(search, "小美主播");
        screenshot(search, "live-search");
        assertEquals(null, findText(search, "零食研究所"));

        type(search, R.id.et_search_keywords, "面膜");
        clickAgain(((CommonTitleBar) search.findViewById(R.id.titlebar)).getRightTextView());
        shown(search, "玻尿酸补水保湿面膜");
        assertEquals(null, findText(search, "主播在吆喝"));

        // another member's words in a room show under that member's nickname
        clickRow(main, "春季补水专场");
        Activity room = next(main);
        click(shown(room, "取消"));
        say(room, "我也来了");
        shown(room, "用户7172:我也来了");

        // back leaves the room
        room.onBackPressed();
        assertTrue(room.isFinishing());
    }

    /** The followed anchors can't be had (a guest's list asks for sign-in): the follow tab shows the error page. */
    @Test
    public void followTabShowsTheErrorPageWhenItsListFails() {
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        shown(main, "春季补水专场");
        first(discoveryPage(main), TabLayout.class).getTabAt(1).select();
        waitFor("the follow tab's error page", () -> discoveryPage(main).findViewById(R.id.errorView) != null);
        screenshot(main, "live-follow-error");
    }

    /** On the anchor's home page, the goods sorted by price, then by another tab, sort by price again. */
    @Test
    public void anchorsGoodsSortByPriceAgainAfterAnotherTab() {
        signIn("13900017173");
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        click(discoveryPage(main).findViewById(R.id.rl));
        Activity search = next(main);
        type(search, R.id.et_search_keywords, "小美");
        click(((CommonTitleBar) search.findViewById(R.id.titlebar)).getRightTextView());
        clickRow(search, "小美主播");
        Activity home = next(search);
        assertTrue(home instanceof PlayerHomeActivity);
        shown(home, "小美主播");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View goods = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof PlayerGoodsFragment) {
                goods = f.getView();
            }
        }
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        View tabs = goods.findViewById(R.id.tablayout);
        firstGoods(list, "玻尿酸补水保湿面膜");
        clickIn(tabs, "价格");
        firstGoods(list, "积分兑换 保温杯");
        clickIn(tabs, "价格");
        firstGoods(list, "高山乌龙茶");
        clickIn(tabs, "推荐");
        firstGoods(list, "玻尿酸补水保湿面膜");
        // the price tab starts its order again: low to high
        clickIn(tabs, "价格");
        firstGoods(list, "积分兑换 保温杯");
        screenshot(home, "live-anchor-goods-by-price");
    }

    private static void firstGoods(RecyclerView list, String name) {
        waitFor("\"" + name + "\" first", () -> {
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            return first != null && findText(first.itemView, name) != null;
        });
    }
}
