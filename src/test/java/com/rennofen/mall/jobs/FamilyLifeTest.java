/*
 * Drives the family pages and the life and breakfast pages through Robolectric, signing in a
 * different phone number in each test and checking what each screen shows. The tests tap views,
 * follow the activities each screen starts, and also call the backend directly to prepare state or
 * to read balances and family points. Switches on ShopServer and WXAPIFactory set the payment
 * answer, a server outage or withdrawn draw prizes, and unpaidAgain resets them after every test.
 * The private helpers at the end find text, dialogs and clickable views, poll until the views show
 * what a test expects, and read toasts.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.R;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.family.activity.FamilyGiftActivity;
import com.rennofen.mall.ui.family.activity.FamilyLuckyDrawActivity;
import com.rennofen.mall.ui.family.activity.MyFamilyActivity;
import com.rennofen.mall.ui.life.activity.BreakfastPayResultActivity;
import com.rennofen.mall.ui.life.activity.LifeCardTicketActivity;
import com.rennofen.mall.ui.life.activity.LifeMainActivity;
import com.rennofen.mall.ui.life.activity.LifeRefundResultActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.ShopServer;

/**
 * The family (opened from the mine tab: my family, shared points, lucky draws, joining by an
 * invitation, leaving), and life and breakfast (from the home page's life entry: breakfast
 * coupons bought for a store and time, paid, shown among the card tickets and refunded).
 */
public class FamilyLifeTest extends MineJobsSupport {

    /** The breakfast order page asks for the location permission; the user grants it. */
    @Before
    public void locationGranted() {
        // Grants both location permissions before each test, so the breakfast order page's
        // permission request finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Restores the cancel answer and switches off server-side WeChat payment and withdrawn prizes,
     * so a test that turned one on doesn't leak it into the next.
     */
    @After
    public void unpaidAgain() {
        WXAPIFactory.setPayAnswerForTest(WXAPIFactory.ERR_USER_CANCEL);
        ShopServer.setWechatPaysForTest(false);
        ShopServer.setDrawPrizesWithdrawnForTest(false);
    }

    /**
     * Member starts with 1000 points and shares 100 with the family, leaving 900 for the member
     * and 100 for the family. A draw priced at 10 family points then leaves 100 - 10 = 90.
     */
    @Test
    public void familyIsOpenedGivenPointsAndEntersALuckyDraw() throws Exception {
        // Each test signs in its own phone number, so the families and orders of one test don't
        // show up in another.
        signIn("13900013001");
        Activity main = mineTab();
        tap(main.findViewById(R.id.tv_my_family));
        Activity family = followWhenStarted(main);
        assertTrue(family instanceof MyFamilyActivity);
        shows(family, "开启我的家");
        tap(family.findViewById(R.id.tv_open_my_home));
        shows(family, "用户3001的家");
        screenshot(family, "family-mine");

        tap(family.findViewById(R.id.tv_family_integral_more));
        Activity points = followWhenStarted(family);
        tap(points.findViewById(R.id.ll_share));
        Activity share = followWhenStarted(points);
        shows(share, "积分余额  1000");
        ((EditText) share.findViewById(R.id.et_integral)).setText("100");
        tap(share.findViewById(R.id.tv_confirm));
        tap(inDialog("确定"));
        shows(share, "100积分");
        screenshot(share, "family-points-shared");
        // the points left the member's own for the family's
        tap(share.findViewById(R.id.tv_finish));
        Activity history = followWhenStarted(share);
        // Polls because the history page loads both balances after it opens; 1000 - 100 = 900 for
        // the member and 100 for the family.
        waitFor("the points", () -> "900".equals(text(history, R.id.tv_integral)) && "100".equals(text(history, R.id.tv_family_integral)));
        screenshot(history, "family-points-history");

        tap(family.findViewById(R.id.ll_luckydraw));
        Activity draws = followWhenStarted(family);
        // The draw list reads the family's points again, so it waits for the 100 just shared.
        waitFor("the family's points", () -> "100".equals(text(draws, R.id.tv_family_integral)));
        tap(rowOf(draws, "10家庭积分"));
        Activity draw = followWhenStarted(draws);
        assertTrue(draw instanceof FamilyLuckyDrawActivity);
        shows(draw, "参与抽奖");
        tap(draw.findViewById(R.id.tv_join));
        shows(draw, "已有1人参与");
        shows(draw, "更多抽奖");
        screenshot(draw, "family-draw-joined");
        tap(((CommonTitleBar) draw.findViewById(R.id.titlebar)).getRightImageButton());
        // The share board's copy action must hold the detail URL of draw FD01.
        assertEquals(com.rennofen.mall.H5Urls.getLotteryDetailsUrl("FD01"), HomeSearchStoreTest.copiedFromShareBoard(draw));
        // Asks the backend directly: the family balance must be 100 - 10 = 90 after joining the
        // draw.
        assertEquals(90, call("POST", "memberFamily/familyDetail", "{}").getAsJsonObject("data").get("familyCredit").getAsInt());
    }

    /**
     * Admin creates a family, and a second member joins it through a JOIN_FAMILY action and then
     * leaves it.
     */
    @Test
    public void anInvitedMemberJoinsThenLeavesTheFamily() throws Exception {
        signIn("13900013002");
        Activity main = mineTab();
        tap(main.findViewById(R.id.tv_my_family));
        Activity own = followWhenStarted(main);
        tap(own.findViewById(R.id.tv_open_my_home));
        waitFor("the new family", () -> own.findViewById(R.id.rl_my).isShown());
        tap(own.findViewById(R.id.iv_yq));
        tap(inDialogView(R.id.ll_qrcode));
        Activity qr = followWhenStarted(own);
        shows(qr, "用户3002");
        shows(qr, "1人");
        screenshot(qr, "family-invite-qr");
        // Reads the family id while still signed in as the admin; it is fed into the invitation
        // after the account changes.
        int familyId = call("POST", "memberFamily/familyDetail", "{}").getAsJsonObject("data").get("id").getAsInt();

        // Switches to the invited member, so the invitation is opened by someone who has no family
        // yet.
        signIn("13900013003");
        HomeItemsBean invite = new HomeItemsBean();
        invite.setActionType("JOIN_FAMILY");
        // Action value is a JSON object whose familyId is a string built from the admin's id, plus
        // the admin's display name.
        invite.setActionValue("{\"familyId\":\"" + familyId + "\",\"adminName\":\"用户3002\"}");
        // ActionRouter starts the family screen on the application instead of opening it, so the
        // test picks up that intent with routed() and launches it itself.
        ActionRouter.dispatch(invite);
        Activity family = launch(MyFamilyActivity.class, routed());
        shows(family, "加入用户3002的家");
        tap(family.findViewById(R.id.tv_open_my_home));
        waitFor("the joined family", () -> family.findViewById(R.id.rl_my).isShown());
        shows(family, "用户3002的家");

        tap(family.findViewById(R.id.rl_family));
        Activity manager = followWhenStarted(family);
        shows(manager, "退出“我的家”");
        // Only a plain member's manager page hides the transfer entry; the creator's page in the
        // badge test shows it.
        assertFalse(manager.findViewById(R.id.ll_transfer).isShown());
        tap(manager.findViewById(R.id.tv_exit_family));
        Activity leave = followWhenStarted(manager);
        tap(leave.findViewById(R.id.tv_exit));
        tap(inDialog("确定"));
        waitFor("leaving", leave::isFinishing);
        // After leaving, the family detail reply carries no data field at all, which is how the
        // test knows the member has no family.
        assertFalse(call("POST", "memberFamily/familyDetail", "{}").has("data"));
        Activity again = launch(MyFamilyActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyFamilyActivity.class));
        shows(again, "开启我的家");
    }

    /**
     * Walks the creator's screens: badges, the gift pack with goods 103, the message log, and a
     * rename that must reject a blank name.
     */
    @Test
    public void familyPagesShowBadgesGiftsMessagesAndTheNewName() {
        signIn("13900013005");
        Activity main = mineTab();
        tap(main.findViewById(R.id.tv_my_family));
        Activity family = followWhenStarted(main);
        tap(family.findViewById(R.id.tv_open_my_home));
        shows(family, "用户3005的家");

        tap(family.findViewById(R.id.iv_badge));
        Activity badges = followWhenStarted(family);
        shows(badges, "温馨之家");
        shows(badges, "和睦之家");
        tap(family.findViewById(R.id.tv_lb_go));
        Activity gifts = followWhenStarted(family);
        shows(gifts, "丝绒雾面口红");
        tap(clickableOf(findText(gifts, "丝绒雾面口红")));
        assertEquals(103, followWhenStarted(gifts).getIntent().getIntExtra("goodsId", 0));

        tap(family.findViewById(R.id.rl_family));
        Activity manager = followWhenStarted(family);
        shows(manager, "注销“我的家”");
        // Transfer row is shown to the creator, in contrast with the member who joined in the
        // invitation test.
        assertTrue(manager.findViewById(R.id.ll_transfer).isShown());
        tap(manager.findViewById(R.id.ll_msg));
        Activity messages = followWhenStarted(manager);
        shows(messages, "用户3005创建了家庭");
        tap(manager.findViewById(R.id.ll_name));
        Activity rename = followWhenStarted(manager);
        ((EditText) rename.findViewById(R.id.et)).setText("  ");
        tap(rename.findViewById(R.id.tv_submit));
        assertEquals("请输入家庭昵称", lastToast());
        ((EditText) rename.findViewById(R.id.et)).setText("温暖小家");
        tap(rename.findViewById(R.id.tv_submit));
        // Valid name closes the rename page, and the manager page must show the new name on its
        // own.
        waitFor("the new name", rename::isFinishing);
        shows(manager, "温暖小家");
        screenshot(manager, "family-manager-renamed");
    }

    /**
     * Sharing checks, in order, an empty field, zero, and more than the 1000-point balance; a draw
     * with no family points is then refused.
     */
    @Test
    public void pointsAndDrawsAskForEnoughPoints() {
        signIn("13900013004");
        Activity main = mineTab();
        tap(main.findViewById(R.id.tv_my_family));
        Activity family = followWhenStarted(main);
        tap(family.findViewById(R.id.tv_open_my_home));
        shows(family, "用户3004的家");

        tap(family.findViewById(R.id.tv_family_integral_more));
        Activity points = followWhenStarted(family);
        tap(points.findViewById(R.id.ll_share));
        Activity share = followWhenStarted(points);
        shows(share, "积分余额");
        tap(share.findViewById(R.id.tv_confirm));
        // No amount entered.
        assertEquals("请输入共享积分", lastToast());
        ((EditText) share.findViewById(R.id.et_integral)).setText("0");
        tap(share.findViewById(R.id.tv_confirm));
        // Amount of zero is rejected with its own message, separate from the empty case.
        assertEquals("请输入需要共享的积分值", lastToast());
        ((EditText) share.findViewById(R.id.et_integral)).setText("1001");
        tap(share.findViewById(R.id.tv_confirm));
        // 1001 is one more than the 1000-point balance.
        assertEquals("转入积分不足", lastToast());

        tap(family.findViewById(R.id.ll_luckydraw));
        Activity draws = followWhenStarted(family);
        tap(rowOf(draws, "10家庭积分"));
        Activity draw = followWhenStarted(draws);
        shows(draw, "参与抽奖");
        tap(draw.findViewById(R.id.tv_join));
        // Newly opened family holds no points, so joining a 10-point draw is refused, and the join
        // button stays.
        waitFor("the refusal", () -> "家庭积分不足".equals(lastToast()));
        shows(draw, "参与抽奖");
    }

    /** The gift pack screen, which the manifest declares, opens on its grid. */
    @Test
    public void theGiftPackScreenOpensOnItsGrid() {
        // Launched directly, with no family set up and no sign-in.
        Activity gifts = launch(FamilyGiftActivity.class, new Intent(RuntimeEnvironment.getApplication(), FamilyGiftActivity.class));
        assertNotNull(((RecyclerView) gifts.findViewById(R.id.recyclerView)).getAdapter());
    }

    /** When the admin's transfer page can't load the members, it shows the error page, whose tap loads them again. */
    @Test
    public void theTransferPageOffersAReloadWhenItsFirstLoadFails() {
        signIn("13900013006");
        Activity main = mineTab();
        tap(main.findViewById(R.id.tv_my_family));
        Activity family = followWhenStarted(main);
        tap(family.findViewById(R.id.tv_open_my_home));
        shows(family, "用户3006的家");
        tap(family.findViewById(R.id.rl_family));
        Activity manager = followWhenStarted(family);
        // Server goes down only after the manager page has loaded, so the transfer page's first
        // member load is the call that fails.
        ShopServer.setDownForTest(true);
        tap(manager.findViewById(R.id.ll_transfer));
        Activity transfer = followWhenStarted(manager);
        // Error view may not be inflated yet, hence the null check before isShown.
        waitFor("the error page", () -> transfer.findViewById(R.id.errorView) != null && transfer.findViewById(R.id.errorView).isShown());
        // Server comes back before the retry, so the tap on the error page loads an empty member
        // list.
        ShopServer.setDownForTest(false);
        tap(clickableOf(transfer.findViewById(R.id.errorView)));
        shows(transfer, "暂无数据");
    }

    /** A guest who opens an invitation and backs out of the sign-in it leads to stays on the invitation. */
    @Test
    public void aGuestWhoBacksOutOfTheSignInStaysOnTheInvitation() throws Exception {
        signIn("13900013007");
        // Family is created through the backend, not through the screens, so only the invitation
        // path is exercised in the UI.
        call("POST", "memberFamily/save", "{}");
        int familyId = call("POST", "memberFamily/familyDetail", "{}").getAsJsonObject("data").get("id").getAsInt();
        // Clearing the stored user makes the app a guest before the invitation opens.
        UserSpHelper.clearUserData();

        HomeItemsBean invite = new HomeItemsBean();
        invite.setActionType("JOIN_FAMILY");
        invite.setActionValue("{\"familyId\":\"" + familyId + "\",\"adminName\":\"用户3007\"}");
        ActionRouter.dispatch(invite);
        // Builds a controller, not a plain activity, so the test can drive pause and resume
        // itself.
        ActivityController<MyFamilyActivity> family = build(MyFamilyActivity.class, routed()).setup();
        shows(family.get(), "加入用户3007的家");
        // Opening the invitation as a guest starts exactly one sign-in screen that carries the
        // familyId extra. invitationSignIns drains the started-screen queue.
        assertEquals(1, invitationSignIns());
        // the guest backs out of the sign-in
        family.pause().resume();
        // After the pause and resume that stand for leaving the sign-in, no new invited sign-in
        // may be started, so the count read from the emptied queue must be 0.
        settle(1000);
        assertEquals(0, invitationSignIns());
        shows(family.get(), "加入用户3007的家");
    }

    /**
     * Buys one breakfast coupon at 8.00 with WeChat pay, finds it among the card tickets, refunds
     * it, and checks that 8 comes back to the balance.
     */
    @Test
    public void breakfastIsBoughtForAStoreAndRefunded() throws Exception {
        signIn("13900013101");
        Activity order = breakfastOrder();
        tap(order.findViewById(R.id.cb_sel));
        shows(order, pickTime(order.findViewById(R.id.ll_select_time)));
        screenshot(order, "life-breakfast-order");
        // The pay button sits at the right of the bottom bar, beside the price.
        assertTrue(order.findViewById(R.id.tv_pay).getLeft() > 0);
        tap(order.findViewById(R.id.tv_pay));
        Activity pay = followWhenStarted(order);
        shows(pay, "¥8.00");
        // Both switches are needed for a paid order: the client pay answer and the server marking
        // WeChat orders paid. unpaidAgain turns both off again.
        WXAPIFactory.setPayAnswerForTest(WXAPIFactory.ERR_OK);
        ShopServer.setWechatPaysForTest(true);
        tap(pay.findViewById(R.id.cb_wechat));
        tap(pay.findViewById(R.id.bt_pay));
        // Pay page starts two screens in turn: first the WeChat result entry, then the breakfast
        // pay result, which the next followWhenStarted call takes.
        assertTrue(followWhenStarted(pay) instanceof WXPayEntryActivity);
        Activity paid = followWhenStarted(pay);
        assertTrue(paid instanceof BreakfastPayResultActivity);
        // Result page fills the ticket number after loading; a paid life order's number starts
        // with L.
        waitFor("the ticket's number", () -> text(paid, R.id.tv_order).startsWith("L"));
        screenshot(paid, "life-breakfast-paid");

        tap(paid.findViewById(R.id.tv_see));
        Activity tickets = followWhenStarted(paid);
        assertTrue(tickets instanceof LifeCardTicketActivity);
        shows(tickets, "豆浆油条套餐");
        shows(tickets, "退款");
        shows(tickets, "取餐门店：");
        screenshot(tickets, "life-card-tickets");
        // The refund button is drawn on the ticket's coloured bar.
        assertSame(tickets.findViewById(R.id.ll_right), tickets.findViewById(R.id.tv_type).getParent());
        // Balance is read before the refund to compare against afterwards: before + 8 within
        // 0.001, since the amounts are doubles.
        double before = balance();
        tap(tickets.findViewById(R.id.tv_type));
        Activity refund = followWhenStarted(tickets);
        shows(refund, "豆浆油条套餐");
        tap(refund.findViewById(R.id.btn_submit));
        Activity refunded = followWhenStarted(refund);
        assertTrue(refunded instanceof LifeRefundResultActivity);
        shows(refunded, "退款金额：¥8.00");
        screenshot(refunded, "life-refunded");
        assertEquals(before + 8, balance(), 0.001);
        // Relaunching the ticket list makes it load again, so the refunded state comes from the
        // server.
        Activity after = launch(LifeCardTicketActivity.class, new Intent(RuntimeEnvironment.getApplication(), LifeCardTicketActivity.class));
        shows(after, "已退款");
    }

    /**
     * Pay is blocked until a store and then a time are chosen, and the time picker is blocked
     * until a store exists. A cancelled payment leaves no ticket.
     */
    @Test
    public void breakfastOrderNeedsAStoreATimeAndAPayment() {
        signIn("13900013102");
        Activity order = breakfastOrder();
        tap(order.findViewById(R.id.tv_pay));
        assertEquals("请选择取餐门店", lastToast());
        tap(order.findViewById(R.id.ll_select_time));
        assertEquals("请您先选择取餐门店", lastToast());
        tap(order.findViewById(R.id.tv_store));
        Activity stores = followWhenStarted(order);
        tap(rowOf(stores, "简居早餐铺（鼓楼店）"));
        returnTo(order, stores);
        // Returning from the store list checks the store box asynchronously, so the test polls for
        // it.
        waitFor("the chosen store", () -> ((android.widget.CheckBox) order.findViewById(R.id.cb_sel)).isChecked());
        tap(order.findViewById(R.id.tv_pay));
        assertEquals("请选择取餐时间", lastToast());

        pickTime(order.findViewById(R.id.ll_select_time));
        tap(order.findViewById(R.id.tv_pay));
        Activity pay = followWhenStarted(order);
        tap(pay.findViewById(R.id.cb_wechat));
        // This test sets no pay answer of its own, so WeChat answers with the user-cancel result.
        tap(pay.findViewById(R.id.bt_pay));
        assertTrue(followWhenStarted(pay) instanceof WXPayEntryActivity);
        waitFor("the cancelled payment", () -> "支付已取消".equals(lastToast()));
        // Cancelled payment keeps the pay page open so the user can try again.
        assertFalse(pay.isFinishing());

        Activity tickets = launch(LifeCardTicketActivity.class, new Intent(RuntimeEnvironment.getApplication(), LifeCardTicketActivity.class));
        shows(tickets, "暂无数据");
    }

    @Test
    public void aBreakfastBoughtToPickUpLaterIsReservedAfterwards() {
        signIn("13900013103");
        Activity order = breakfastOrder();
        // Choosing the make-later option skips the store and time choice, so pay is reachable at
        // once.
        tap(order.findViewById(R.id.iv_make));
        tap(order.findViewById(R.id.tv_pay));
        Activity pay = followWhenStarted(order);
        WXAPIFactory.setPayAnswerForTest(WXAPIFactory.ERR_OK);
        ShopServer.setWechatPaysForTest(true);
        tap(pay.findViewById(R.id.cb_wechat));
        tap(pay.findViewById(R.id.bt_pay));
        assertTrue(followWhenStarted(pay) instanceof WXPayEntryActivity);
        Activity paid = followWhenStarted(pay);
        // Result page of a pick-up-later coupon shows a validity date and a reserve button instead
        // of a pick-up time.
        shows(paid, "2099-12-31");
        shows(paid, "立即预约");

        tap(paid.findViewById(R.id.btn_yy));
        Activity reserve = followWhenStarted(paid);
        shows(reserve, "简居早餐铺（鼓楼店）");
        tap(reserve.findViewById(R.id.tv_time));
        // On the reserve page, too, the time can't be chosen before a store is tapped.
        assertEquals("请选择取餐门店", lastToast());
        tap(clickableOf(findText(reserve, "简居早餐铺（鼓楼店）")));
        shows(reserve, pickTime(reserve.findViewById(R.id.tv_time)));
        tap(reserve.findViewById(R.id.btn_submit));
        followWhenStarted(reserve);
        Activity tickets = launch(LifeCardTicketActivity.class, new Intent(RuntimeEnvironment.getApplication(), LifeCardTicketActivity.class));
        shows(tickets, "取餐门店：简居早餐铺（鼓楼店）");
        screenshot(tickets, "life-card-tickets-reserved");
    }

    /**
     * The life page's breakfast module lists the breakfasts given free; its coupon and store tabs list what the
     * region has: every store at first, then those of the city picked in the side menu.
     */
    @Test
    public void lifePageListsFreeBreakfastsAndTheCitysCouponsAndStores() {
        signIn("13900013104");
        Activity life = lifeMain();
        tap(clickableOf(findText(life, "服务门店")));
        // the page is built again with the tab's list: the breakfasts have come by then
        shows(life, "豆浆油条套餐");
        // Only the free breakfast shows; the other set meal must be absent from the module.
        assertNull(findText(life, "包子粥品套餐"));
        scrollTo(life, "水漾美容会所（浦东店）");
        scrollTo(life, "绯色美妆体验店（西湖店）");
        screenshot(life, "life-stores");

        tap(life.findViewById(R.id.tv_city));
        tap(clickableOf(findText(life, "浙江省")));
        tap(clickableOf(findText(life, "杭州市")));
        assertEquals("杭州市", ((TextView) life.findViewById(R.id.tv_city)).getText().toString());
        scrollTo(life, "绯色美妆体验店（西湖店）");
        assertNull(findText(life, "水漾美容会所（浦东店）"));
        screenshot(life, "life-stores-hangzhou");
        tap(clickableOf(findText(life, "美容项目券")));
        scrollTo(life, "日常淡妆造型课");
        assertNull(findText(life, "玻尿酸深层补水护理"));

        // another city of the province: Hangzhou's coupons go
        tap(life.findViewById(R.id.tv_city));
        tap(clickableOf(findText(life, "浙江省")));
        tap(clickableOf(findText(life, "宁波市")));
        assertEquals("宁波市", ((TextView) life.findViewById(R.id.tv_city)).getText().toString());
        RecyclerView list = life.findViewById(R.id.recyclerView);
        // Ten steps of 300 px, each after 100 ms for loading, check the whole reachable list: the
        // Hangzhou course must not appear anywhere for Ningbo.
        for (int i = 0; i < 10; i++) {
            settle(100);
            list.scrollBy(0, 300);
            assertNull(findText(life, "日常淡妆造型课"));
        }
        screenshot(life, "life-coupons-ningbo");
    }

    /** A store's breakfasts for a day run out: once that day's stock is taken there, its times can't be picked. */
    @Test
    public void aStoresBreakfastsForADayRunOut() throws Exception {
        signIn("13900013106");
        // 86400000 ms is one day, so this is tomorrow at the current time of day.
        Date day = new Date(System.currentTimeMillis() + 86400000L);
        // Sets a pay password so the order below can be paid from the balance without the screens.
        // The hashed value is what the pay call must match.
        call("POST", "user/set/payPassword", "{\"payPassword\":\"" + hashed("123456") + "\"}");
        // Orders two of coupon 11 for store 503 at 07:00 tomorrow through the backend, to use up
        // that store's stock for the day.
        JsonObject o = call("POST", "lifeOrder/generate", "{\"breakfastCouponId\":11,\"num\":2,\"lifeOrderShop\":{\"shopId\":503,"
                + "\"reservationTime\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(day) + " 07:00:00\"}}");
        // Pay record is created from the order's platform number, and its record number is what
        // the balance payment pays.
        JsonObject rec = call("POST", "payRecord/create", "{\"orderNo\":\"" + o.getAsJsonObject("data").get("platformOrderNo").getAsString()
                + "\",\"payType\":4}");
        call("POST", "pay/balance", "{\"tradeNo\":\"" + rec.getAsJsonObject("data").get("payRecordNo").getAsString()
                + "\",\"payPassword\":\"" + hashed("123456") + "\"}");

        Activity order = breakfastOrder();
        tap(order.findViewById(R.id.cb_sel));
        tap(order.findViewById(R.id.ll_select_time));
        tap(inDialog(new SimpleDateFormat("MM-dd").format(day)));
        // First hour row of the picker for tomorrow; the store's stock for that day is used up, so
        // the page toasts instead of accepting it.
        tap(((android.view.ViewGroup) timePicker().findViewById(R.id.rv_hour)).getChildAt(0));
        assertEquals("库存不足，请预约其它时间或门店", lastToast());
        screenshot(order, "life-breakfast-sold-out");
        // Reset makes lastToast return "" until a new toast appears, so the check two days ahead
        // can tell that no refusal came.
        ShadowToast.reset();
        tap(inDialog(new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() + 2 * 86400000L))));
        tap(((android.view.ViewGroup) timePicker().findViewById(R.id.rv_hour)).getChildAt(0));
        // Two days ahead the same store still has stock, so picking the first hour shows no toast
        // at all.
        assertEquals("", lastToast());
    }

    /** Scrolls the page's list down until the text shows. */
    private static void scrollTo(Activity a, String text) {
        // Each poll of waitFor scrolls another 300 px before looking, so the list advances until
        // the text has been bound.
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> {
            list.scrollBy(0, 300);
            return findText(a, text) != null;
        });
    }

    /** The life page that the home page's life entry opens. */
    private static Activity lifeMain() {
        Activity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor("the life entry", () -> findText(main, "生活") != null);
        tap(clickableOf(findText(main, "生活")));
        Activity life = followWhenStarted(main);
        assertTrue(life instanceof LifeMainActivity);
        shows(life, "我的卡券");
        return life;
    }

    /** From the home page's life entry to the order page of the workday breakfast coupon. */
    private static Activity breakfastOrder() {
        Activity life = lifeMain();
        screenshot(life, "life-main");
        tap(clickableOf(findText(life, "早餐券")));
        Activity breakfasts = followWhenStarted(life);
        shows(breakfasts, "周一至周五06:30-10:30");
        tap(breakfasts.findViewById(R.id.tv_subscribe));
        shows(breakfasts, "福建省福州市");
        tap(inDialog("立即购买"));
        Activity order = followWhenStarted(breakfasts);
        shows(order, "豆浆油条套餐");
        shows(order, "¥ 8.00");
        return order;
    }

    /** Picks the first time two days ahead in the time picker that the view opens, confirms, and returns the day. */
    private static String pickTime(View opener) {
        tap(opener);
        // Day label is two days ahead in MM-dd form; the dialog labels its days that way.
        String day = new SimpleDateFormat("MM-dd").format(new Date(System.currentTimeMillis() + 2 * 86400000L));
        tap(inDialog(day));
        Dialog picker = null;
        // Loop doesn't stop at the first match, so the last showing dialog with an hour list wins,
        // which the list order makes the newest.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.rv_hour) != null) {
                picker = d;
            }
        }
        assertNotNull(picker);
        // First hour row, then the title bar's right text to confirm; the returned day lets
        // callers check that it was shown.
        tap(((android.view.ViewGroup) picker.findViewById(R.id.rv_hour)).getChildAt(0));
        tap(((CommonTitleBar) picker.findViewById(R.id.titlebar)).getRightTextView());
        return day;
    }

    /** The time picker that is open. */
    private static Dialog timePicker() {
        // Unlike pickTime, this returns the first showing dialog with an hour list.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.rv_hour) != null) {
                return d;
            }
        }
        throw new AssertionError("no time picker");
    }

    /** Takes the screens started on the application; counts the sign-ins that carry an invited family. */
    private static int invitationSignIns() {
        int n = 0;
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // a later call counts only new starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Counts a start only when it targets the mobile sign-in screen and carries familyId.
            n += LoginMobileActivity.class.getName().equals(i.getComponent().getClassName()) && i.hasExtra("familyId") ? 1 : 0;
        }
        return n;
    }

    /** A lucky draw whose shop has taken its prizes off still shows on the family screen, by its points, and opens. */
    @Test
    public void aDrawWithoutPrizesShowsOnTheFamilyScreen() throws Exception {
        signIn("13900013008");
        call("POST", "memberFamily/save", "{}");
        // Prize withdrawal is switched on after the family exists, so only the draw data differs
        // from the other family tests.
        ShopServer.setDrawPrizesWithdrawnForTest(true);
        Activity family = launch(MyFamilyActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyFamilyActivity.class));
        // Family screen still lists the draw by its 10-point price even though the shop has taken
        // its prizes off.
        shows(family, "10积分抽奖");
        screenshot(family, "family-draw-without-prizes");
        tap(family.findViewById(R.id.ll_luckydraw));
        Activity draws = followWhenStarted(family);
        tap(rowOf(draws, "10家庭积分"));
        shows(followWhenStarted(draws), "参与抽奖");
    }

    /** The screen that ARouter started on the application. */
    private static Intent routed() {
        // peek waits without consuming, then get takes the intent off the queue, so the same
        // intent isn't counted or launched twice.
        waitFor("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails with the text and the activity's class name when the text never appears.
     */
    private static void shows(Activity a, String text) {
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> findText(a, text) != null);
    }

    /** The view that reacts to a tap on the text in the dialog on top. */
    private static View inDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Hidden dialogs give null to clickableOf, which returns null, so only showing dialogs
            // can match; the first match in list order is returned.
            View v = clickableOf(d.isShowing() ? findTextIn(d.getWindow().getDecorView(), text) : null);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /**
     * Finds the first showing dialog that holds the view id, e.g. the QR code row of the
     * invitation dialog.
     */
    private static View inDialogView(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d.findViewById(id);
            }
        }
        throw new AssertionError("no dialog holds view " + id);
    }

    /**
     * Climbs from a view to its nearest clickable ancestor, the view itself included, so a tap on
     * a text label reaches its row.
     */
    private static View clickableOf(View v) {
        // Walk stops at the root, whose parent isn't a View, and then returns null; a null input
        // also returns null.
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    private static double balance() throws Exception {
        // totalBalance is read as a double; the refund test compares it within a tolerance.
        return call("GET", "userHome/userInfo", null).getAsJsonObject("data").get("totalBalance").getAsDouble();
    }

    /**
     * Casts the view to TextView, so the id must name a text view present on the activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        // No toast since start or since the last reset gives "", which lets a test assert that
        // nothing was toasted.
        return t == null ? "" : t.toString();
    }
}
