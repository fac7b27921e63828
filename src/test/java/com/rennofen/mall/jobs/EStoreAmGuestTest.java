/*
 * Checks the e-store and AM guest flows end to end under Robolectric. Most tests first set members
 * up over the backend API with call: a pay password, an address, a gift package order paid from
 * the balance. They then sign in, switch the mine tab to its e-store side and tap through the
 * screens, waiting for texts and reading server state back to confirm what the screens show. The
 * helpers share state only through the signed-in user: amGuest leaves its member signed in, so a
 * test that sets up a second member signs the first in again with signInAs before it touches the
 * UI.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.rennofen.mall.R;
import com.rennofen.mall.model.amguest.AMGuestCenterModel;
import com.rennofen.mall.ui.amguest.activity.AMGuestActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestCenterActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestExamActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestSkuActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestTeamActivity;
import com.rennofen.mall.ui.amguest.activity.ActivityRewardActivity;
import com.rennofen.mall.ui.amguest.activity.CoursesListActivity;
import com.rennofen.mall.ui.amguest.activity.MyAMGuestActivity;
import com.rennofen.mall.ui.amguest.activity.PrizeCenterActivity;
import com.rennofen.mall.ui.amguest.activity.PromotionNoticeActivity;
import com.rennofen.mall.ui.amguest.fragment.AMGuestLevelFragment;
import com.rennofen.mall.ui.amguest.fragment.ActivityCenterFragment;
import com.rennofen.mall.ui.estore.activity.EStoreBindOfflineStoreActivity;
import com.rennofen.mall.ui.estore.activity.EStoreFansCircleActivity;
import com.rennofen.mall.ui.estore.activity.EStoreGoodsListActivity;
import com.rennofen.mall.ui.estore.activity.EStoreMyMoneyShowActivity;
import com.rennofen.mall.ui.estore.activity.EstoreO2OHomeActivity;
import com.rennofen.mall.ui.mine.fragment.MineMenuFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.MyCommonTitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.ShopServer;

/**
 * The e-store of a shop owner (the AMK side of the mine tab: goods on and off the
 * shelf, income, offline store binding) and the AM guest pages (centre, team, courses, activities,
 * exclusive SKUs). A member becomes shop owner and AM guest by buying a gift package.
 */
public class EStoreAmGuestTest extends MineJobsSupport {

    // ---------------------------------------------------------------- e-store

    @Test
    public void shopOwnerPutsGoodsOnTheShelfAndBindsAnOfflineStoreFromTheMineTab() throws Exception {
        // The first member's shop code is passed to the second purchase, which ties member 5004 to
        // this shop; the fans page asserts on that member later.
        String shopCode = amGuest("13900015001", null);
        amGuest("13900015004", shopCode);
        // amGuest for 5004 left that member signed in, so the shop owner is signed in again before
        // the tab is opened.
        signInAs("13900015001");
        Activity main = amkTab();

        tap(main.findViewById(R.id.ll_goods_shelves));
        Activity goods = followWhenStarted(main);
        assertTrue(goods instanceof EStoreGoodsListActivity);
        waitFor("the goods to put up", () -> findTextIn(goods, "玻尿酸补水保湿面膜") != null);
        // Only the first goods stays checked; the second is checked and unchecked, so the counter
        // must read one selected item, not two.
        tap(goodsCheck(goods, "玻尿酸补水保湿面膜"));
        // a goods checked and unchecked again is not put up
        tap(goodsCheck(goods, "每日坚果混合装"));
        tap(goodsCheck(goods, "每日坚果混合装"));
        // Traced: mask checked (1), nuts checked (2), nuts unchecked (1), which gives "已选1件商品上架".
        assertEquals("已选1件商品上架", ((TextView) goods.findViewById(R.id.tv_selected_num)).getText().toString());
        tap(goods.findViewById(R.id.btn_submit));
        waitFor("the shelf dialog", () -> findText(goods, "上架成功，可在店铺中查看") != null);
        screenshot(goods, "estore-goods-on");
        // The server's own shelf list is read back, so the check covers what was stored and not
        // only the dialog text.
        assertEquals(101, shelf().get(0).getAsJsonObject().get("goodsId").getAsInt());
        // the goods shared, with its QR code, is the one put up
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(dialogButton("分享商品"));
        waitFor("the share board", () -> findText(goods, "朋友圈") != null);
        tap(dialogView(R.id.ll_qrcode));
        waitFor("the goods' QR code", () -> findText(goods, "保存图片") != null);
        assertEquals("玻尿酸补水保湿面膜 10片装", ((TextView) dialogView(R.id.tv_name)).getText().toString());
        screenshot(goods, "estore-goods-on-shared");

        // the shop's decoration asks for a background first; one of the pictures offered is picked and saved
        tap(main.findViewById(R.id.ll_shop_decoration));
        Activity trim = followWhenStarted(main);
        // The toast list is cleared first, so the toast read next can only come from this save
        // tap.
        ShadowToast.reset();
        tap(trim.findViewById(R.id.bt_save));
        // lastToast turns no toast into an empty string, so a save that shows nothing fails with a
        // readable mismatch instead of a null.
        assertEquals("请选择背景图片", lastToast());
        tap(trim.findViewById(R.id.update_banner));
        Activity pictures = followWhenStarted(trim);
        RecyclerView offered = (RecyclerView) pictures.findViewById(R.id.rcv);
        // Exactly two pictures are expected before one is picked; the second one (index 1) is the
        // one saved.
        waitFor("the pictures offered", () -> offered.getChildCount() == 2);
        screenshot(pictures, "estore-decoration-pictures");
        tap(offered.getChildAt(1));
        // The title bar's right text turns enabled once a picture is previewed, which marks the
        // moment the save can go through.
        waitFor("the preview", () -> ((MyCommonTitleBar) trim.findViewById(R.id.titlebar)).getRightTextView().isEnabled());
        tap(trim.findViewById(R.id.bt_save));
        waitFor("the saved decoration", () -> findText(trim, "设置成功") != null);
        screenshot(trim, "estore-decorated");
        // The saved banner is confirmed on the server by the suffix of its path, since the host
        // part of the address is not fixed by the test.
        assertTrue(call("GET", "amGuest/shop/mine", null).getAsJsonObject("data").get("shopBanner").getAsString().endsWith("/picture/A9DFBF.png"));

        tap(main.findViewById(R.id.ll_estore_achievement));
        Activity income = followWhenStarted(main);
        assertTrue(income instanceof EStoreMyMoneyShowActivity);
        waitFor("the income page", () -> findText(income, "我的网店业绩") != null);
        screenshot(income, "estore-income");

        tap(main.findViewById(R.id.ll_fans_circle));
        Activity fans = followWhenStarted(main);
        assertTrue(fans instanceof EStoreFansCircleActivity);
        waitFor("the fan who joined through the shop", () -> findTextIn(fans, "用户5004") != null);
        screenshot(fans, "estore-fans");

        tap(main.findViewById(R.id.ll_bind_beauty_store));
        Activity bind = followWhenStarted(main);
        assertTrue(bind instanceof EStoreBindOfflineStoreActivity);
        waitFor("the store count", () -> findText(bind, "未绑定3家，共3家") != null);
        EditText search = (EditText) bind.findViewById(R.id.et_search);
        search.setText("ST501");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the store", () -> findText(bind, "水漾美容会所（浦东店）") != null);
        tap(bind.findViewById(R.id.btn_submit));
        waitFor("the boss's mobile", () -> findText(bind, "13800000501") != null);
        tap(dialogView(R.id.bt_getcode));
        // The code is read from the test server's SMS record for the boss's mobile and typed into
        // the dialog, as a real user would type the code received.
        waitFor("the bind code", () -> ShopServer.lastSmsCode("13800000501") != null);
        ((EditText) dialogView(R.id.et_code)).setText(ShopServer.lastSmsCode("13800000501"));
        tap(dialogView(R.id.bt_submit));
        waitFor("the bound store", () -> findText(bind, "未绑定2家，共3家") != null);
        screenshot(bind, "estore-store-bound");

        // the shop, bound, is an O2O shop: its search finds among the stores the one it is bound to, and no other
        tap(main.findViewById(R.id.ll_my_estore));
        // Two starts are followed: the tap starts one screen, and that screen starts the O2O home.
        Activity home = followWhenStarted(followWhenStarted(main));
        assertTrue(home instanceof EstoreO2OHomeActivity);
        tap(home.findViewById(R.id.et_search_keywords));
        Activity storeSearch = followWhenStarted(home);
        // The search screen is moved to page 2 before typing, so the results that are checked are
        // read on that page.
        swipeTo(storeSearch, 2);
        EditText keyword = (EditText) storeSearch.findViewById(R.id.et_search_keywords);
        keyword.setText("美");
        // Both the key down and the key up for Enter are sent, as one full key press, so a
        // listener acting on either one runs the search.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor("the shop's store", () -> findText(storeSearch, "水漾美容会所（浦东店）") != null);
        // The other store also matches the keyword, so its absence shows that the search keeps to
        // the store this shop is bound to.
        assertNull(findText(storeSearch, "绯色美妆体验店（西湖店）"));
        screenshot(storeSearch, "estore-home-stores");
    }

    /** Goods put up go to the off tab's list and come down from there; nothing checked is refused. */
    @Test
    public void goodsGoOffTheShelfAndBackOn() throws Exception {
        amGuest("13900015002", null);
        // Both goods go up through the API, so the shelf starts with two entries without any
        // tapping.
        call("POST", "amGuest/shop/upSaleShopGoods", "[101,102]");
        Activity main = amkTab();
        tap(main.findViewById(R.id.ll_goods_shelves));
        Activity goods = followWhenStarted(main);
        waitFor("the goods to put up", () -> findTextIn(goods, "每日坚果混合装") != null);
        ShadowToast.reset();
        tap(goods.findViewById(R.id.btn_submit));
        // With nothing checked, submitting is refused with a toast and no request changes the
        // shelf.
        assertEquals("请选择上架商品", lastToast());

        tap(findText(goods, "已下架"));
        waitFor("the goods on sale", () -> findText(goods, "共2件下架商品") != null);
        tap(goodsCheck(goods, "玻尿酸补水保湿面膜"));
        waitFor("the checked goods", () -> findText(goods, "已选1件商品下架") != null);
        tap(button(goods.getWindow().getDecorView(), "下架"));
        // Traced: the shelf starts at 2 entries, and taking the mask down leaves 1, whose id must
        // be the remaining 102.
        waitFor("the goods to come down", () -> shelf().size() == 1);
        assertEquals(102, shelf().get(0).getAsJsonObject().get("goodsId").getAsInt());
        screenshot(goods, "estore-goods-off");

        tap(findText(goods, "出售中"));
        waitFor("the goods back among those to put up", () -> findText(goods, "玻尿酸补水保湿面膜") != null);
        tap(goodsCheck(goods, "玻尿酸补水保湿面膜"));
        tap(button(goods.getWindow().getDecorView(), "上架"));
        // Putting the mask back up returns the shelf to 2 entries.
        waitFor("the goods back on the shelf", () -> shelf().size() == 2);
    }

    /** Only a shop owner can switch the mine tab to the e-store side. */
    @Test
    public void eStoreSideOnlyForShopOwners() throws Exception {
        signIn("13900015003");
        Activity main = mineTab();
        settle(500);
        // This member bought no gift package, so the switch stays INVISIBLE; it is not GONE and
        // not VISIBLE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_change_amk).getVisibility());
    }

    /** The customer service dialog closed while its picture still loads to be saved: nothing more happens. */
    @Test
    public void customerServiceClosedWhileItsPictureLoads() throws Exception {
        amGuest("13900015019", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = amkTab();
        tap(main.findViewById(R.id.ll_Customer_service));
        settle(300);
        DialogFragment service = null;
        // The loop keeps the lookup result of the last MineMenuFragment found; other fragments
        // leave the current value unchanged.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            service = f instanceof MineMenuFragment ? (DialogFragment) f.getChildFragmentManager().findFragmentByTag("CustomerServicelFragment") : service;
        }
        ShadowToast.reset();
        // save, then close before the picture has come
        service.getDialog().findViewById(R.id.btn_service).performClick();
        service.dismiss();
        // Pending transactions are run so the dismissal has finished before time moves on; the
        // 1500 ms settle then gives the load time to complete.
        service.getFragmentManager().executePendingTransactions();
        settle(1500);
        // No toast at all is the expected result: neither a saved nor a failed message appears
        // after the close.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- AM guest

    @Test
    public void amGuestCentreTeamCoursesGiftsAndSkus() throws Exception {
        String shopCode = amGuest("13900015011", null);
        amGuest("13900015012", shopCode);
        signInAs("13900015011");
        Activity main = amkTab();

        // the centre is a page of the app's router, opened by an app page link
        ARouter.getInstance().build("/app/SchameActivity").withString("actionType", "PAGE")
                .withString("actionVal", "/amk/AMGuestCenterActivity").navigation();
        // The router first opens its scheme page, which then opens the centre, so two starts are
        // followed from main.
        Activity centre = followWhenStarted(followWhenStarted(main));
        assertTrue(centre instanceof AMGuestCenterActivity);
        waitFor("the centre", () -> findTextIn(centre, "铂金AM客") != null);
        // below the top level, the way up shows: one direct member of the three needed
        waitFor("the promotion progress", () -> findText(centre, "仅需2人") != null);
        screenshot(centre, "amguest-centre");

        tap(centre.findViewById(R.id.ll_pushdirect));
        Activity team = followWhenStarted(centre);
        assertTrue(team instanceof MyAMGuestActivity);
        waitFor("the direct member", () -> findTextIn(team, "用户5012") != null);
        // The team page must open on its first tab (index 0), where direct members are listed.
        assertEquals(0, ((ViewPager) team.findViewById(R.id.viewpager)).getCurrentItem());
        screenshot(team, "amguest-team");

        tap(centre.findViewById(R.id.more_course));
        Activity courses = followWhenStarted(centre);
        assertTrue(courses instanceof CoursesListActivity);
        waitFor("the courses", () -> findTextIn(courses, "店铺运营三步走") != null);
        screenshot(courses, "amguest-courses");

        tap(main.findViewById(R.id.ll_invitation_friends));
        Activity am = followWhenStarted(main);
        assertTrue(am instanceof AMGuestActivity);
        tap(am.findViewById(R.id.iv_gifts));
        Activity gifts = followWhenStarted(am);
        waitFor("the gift packages", () -> findTextIn(gifts, "美食尝鲜礼包") != null);
        screenshot(gifts, "amguest-gifts");

        tap(main.findViewById(R.id.ll_estore_exclusive));
        Activity skus = followWhenStarted(main);
        assertTrue(skus instanceof AMGuestSkuActivity);
        waitFor("the exclusive SKUs", () -> findTextIn(skus, "¥69.00") != null);
        screenshot(skus, "amguest-skus");
    }

    /** The team's sales of a month: this month's order through the shop, none in a month long before. */
    @Test
    public void teamSalesOfTheMonthPicked() throws Exception {
        String shopCode = amGuest("13900015015", null);
        // A second member buys goods with the first member's shop code on the order, so that sale
        // counts toward the first member's team this month.
        signInAs("13900015016");
        // The pay password has to be set before pay can pay from the balance with the same hashed
        // value.
        call("POST", "user/set/payPassword", "{\"payPassword\":\"" + hashed("123456") + "\"}");
        JsonObject ad = call("POST", "address/save", "{\"userName\":\"周三\",\"mobPhone\":\"13900015016\",\"provinceId\":310000,"
                + "\"cityId\":310100,\"areaId\":310115,\"address\":\"世纪大道100号\",\"isDefault\":1}");
        JsonObject order = call("POST", "platformOrder/generate", "{\"memberAddressId\":" + ad.getAsJsonObject("data").get("id")
                + ",\"orderType\":0,\"cartGoodsList\":[{\"skuId\":10101,\"num\":1,\"shopCode\":\"" + shopCode + "\"}]}");
        pay(order.getAsJsonObject("data").get("platformOrderNo").getAsString());
        signInAs("13900015015");
        Activity main = amkTab();
        ARouter.getInstance().build("/app/SchameActivity").withString("actionType", "PAGE")
                .withString("actionVal", "/amk/AMGuestCenterActivity").navigation();
        Activity centre = followWhenStarted(followWhenStarted(main));
        waitFor("the centre", () -> findTextIn(centre, "铂金AM客") != null);
        tap(centre.findViewById(R.id.ll_myteam));
        Activity team = followWhenStarted(centre);
        assertTrue(team instanceof AMGuestTeamActivity);
        TextView sales = team.findViewById(R.id.tv_money);
        // The shown bound-sales reward must equal ¥89.00 for the current month, which includes the
        // order paid above.
        waitFor("this month's sales", () -> "绑定销售奖励：¥89.00".equals(sales.getText().toString()));
        screenshot(team, "amguest-team-sales");
        tap(team.findViewById(R.id.rl_screening));
        // The time picker opened from the screening row is moved to its earliest year; no order
        // was made then, so the reward falls to ¥0.00.
        pickEarlierYear();
        waitFor("no sales that month", () -> "绑定销售奖励：¥0.00".equals(sales.getText().toString()));
    }

    /** An activity's reward opens once its target (one direct member) is met, and leads to the prize centre. */
    @Test
    public void activityRewardOpensThePrizeCentreOnceTheTargetIsMet() throws Exception {
        String shopCode = amGuest("13900015013", null);
        // amGuest left 5013 signed in, so the tab opens for that member without signing in again.
        Activity main = amkTab();
        tap(main.findViewById(R.id.ll_center));
        Activity before = followWhenStarted(main);
        waitFor("the activity", () -> findTextIn(before, "还差直推1人") != null);
        // Before the target is met, the receive button of the running activity is GONE.
        assertEquals(View.GONE, row(before, "本月拉新冲刺").findViewById(R.id.bt_receive).getVisibility());
        // the running and the ended activities, each on its tab
        swipeTo(before, 1);
        waitFor("the ended activity", () -> findTextIn(activityTab(before, 3), "新春拉新赛") != null);
        assertNull(findTextIn(activityTab(before, 3), "本月拉新冲刺"));
        // Each activity appears only on its own tab: the running one (state 2) does not show the
        // ended one, and the ended one (state 3) does not show the running one.
        assertNull(findTextIn(activityTab(before, 2), "新春拉新赛"));

        // Buying through 5013's shop code makes 5014 a direct member, which meets the one-member
        // target; 5013 is then signed in again.
        amGuest("13900015014", shopCode);
        signInAs("13900015013");
        tap(main.findViewById(R.id.ll_center));
        Activity acts = followWhenStarted(main);
        waitFor("the reward to receive", () -> findTextIn(acts, "本月拉新冲刺") != null
                && row(acts, "本月拉新冲刺").findViewById(R.id.bt_receive).isShown());
        screenshot(acts, "amguest-activity-done");
        tap(row(acts, "本月拉新冲刺").findViewById(R.id.bt_receive));
        Activity rewards = followWhenStarted(acts);
        assertTrue(rewards instanceof ActivityRewardActivity);
        // The tab is tapped through the text's parent, the view that takes the click.
        tap((View) findText(rewards, "进行中").getParent());
        waitFor("the reward row", () -> findTextIn(rewards, "奖励商品2件") != null);
        tap(row(rewards, "奖励商品2件").findViewById(R.id.tv_receive));
        Activity prizes = followWhenStarted(rewards);
        assertTrue(prizes instanceof PrizeCenterActivity);
        waitFor("the prize goods", () -> findTextIn(prizes, "桌面收纳盒三件套") != null);
        screenshot(prizes, "amguest-prize-centre");

        // the goods rewards released today, the day the target was met; none on a day long before
        tap((View) findText(rewards, "已发放").getParent());
        waitFor("today's released goods", () -> findText(rewards, "桌面收纳盒三件套") != null);
        screenshot(rewards, "amguest-rewards-released");
        // The date shown on the released tab is today's date in yyyy-MM-dd form; tapping it opens
        // the picker that pickEarlierYear moves back.
        tap(exact(rewards.getWindow().getDecorView(), new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        pickEarlierYear();
        waitFor("no goods released that day", () -> findText(rewards, "桌面收纳盒三件套") == null);
    }

    /** The exam scores what the member picks: a wrong answer fails it; the right ones pass it and earn its reward. */
    @Test
    public void examPassesOnTheAnswersPicked() throws Exception {
        amGuest("13900015017", null);
        // The balance is read before the exam so that the reward can be checked as a difference at
        // the end.
        double before = balance();
        // the exam due, opened as the member's exam offer opens it
        JsonObject due = call("GET", "am_examination/get/" + UserSpHelper.getUser().getId() + "/am/examination", null)
                .getAsJsonObject("data").getAsJsonArray("amExaminationList").get(0).getAsJsonObject();
        Activity exam = launch(AMGuestExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), AMGuestExamActivity.class)
                .putExtra("type", due.get("examinationPaperType").getAsInt())
                .putExtra("id", due.get("examinationPaperId").getAsInt())
                .putExtra("level", due.get("amGuestTypes").getAsInt()));
        waitFor("the questions", () -> rowIn(exam.getWindow().getDecorView(), "不可以") != null);

        // One right and one wrong answer are picked, so this submit must fail and leave the screen
        // open.
        tap(rowOf(exam, "分享奖励"));
        tap(rowOf(exam, "不可以"));
        tap(exam.findViewById(R.id.btn_submit));
        waitFor("the failed exam", () -> "考试未通过，请再接再厉".equals(lastToast()));
        assertTrue(!exam.isFinishing());

        // The wrong answer is tapped again before the right one is picked, so the second submit
        // carries the right answers.
        tap(rowOf(exam, "不可以"));
        tap(rowOf(exam, "可以"));
        screenshot(exam, "amguest-exam");
        tap(exam.findViewById(R.id.btn_submit));
        waitFor("the passed exam", exam::isFinishing);
        assertEquals("提交成功", lastToast());
        // Passing adds 10 to the usable balance; the 0.001 tolerance absorbs double rounding, for
        // example 100.0 before and 110.0 after.
        assertEquals(before + 10, balance(), 0.001);
    }

    // ---------------------------------------------------------------- helpers

    private static double balance() throws Exception {
        return call("GET", "balance/findByMemberId", null).getAsJsonObject("data").get("usableBalance").getAsDouble();
    }

    /** In the time picker open, drags the year wheel down to its first year and confirms. */
    private static void pickEarlierYear() {
        // Shown dialogs are scanned in list order, and the first one still showing that holds a
        // WheelView supplies the year wheel.
        WheelView year = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            year = d.isShowing() && year == null ? first(d.getWindow().getDecorView(), WheelView.class) : year;
        }
        assertNotNull("a time picker", year);
        // One gesture is faked: down at y 10, then a move and an up at y 20000, a drag far past
        // any list length that turns the wheel to its first year.
        long t = android.os.SystemClock.uptimeMillis();
        year.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        year.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 10, 20000, 0));
        year.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 10, 20000, 0));
        // The confirm button is searched from the wheel's grandparent, the picker layout that
        // holds both the wheels and the buttons.
        tap(findTextIn((View) year.getParent().getParent(), "确定"));
    }

    /** The activity centre's tab of the state (2 running, 3 ended). */
    private static View activityTab(Activity centre, int state) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) centre).getSupportFragmentManager().getFragments()) {
            // A fragment's state comes from its arguments, so a tab whose fragment has not been
            // created yet is not found.
            if (f instanceof ActivityCenterFragment && f.getArguments().getInt("state") == state) {
                return f.getView();
            }
        }
        // When no tab matches, the AssertionError names the state that was asked for instead of
        // returning null.
        throw new AssertionError("no activity tab " + state);
    }

    /** Pays the platform order from the balance with the pay password the member set. */
    private static void pay(String platformOrderNo) throws Exception {
        // A payment record is created for the order first, and its record number is the tradeNo
        // that the balance payment settles.
        JsonObject rec = call("POST", "payRecord/create", "{\"orderNo\":\"" + platformOrderNo + "\",\"payType\":4}");
        // The password sent must be the same hashed value that was set for the member earlier.
        call("POST", "pay/balance", "{\"tradeNo\":\"" + rec.getAsJsonObject("data").get("payRecordNo").getAsString()
                + "\",\"payPassword\":\"" + hashed("123456") + "\"}");
    }

    /**
     * Signs in and buys the first gift package with the balance (through the shop code's e-store, if
     * any); returns the member's own shop code.
     */
    private static String amGuest(String mobile, String shopCode) throws Exception {
        // Signing in waits for this member to be the app's user, so each of the following calls
        // runs as this member.
        signInAs(mobile);
        call("POST", "user/set/payPassword", "{\"payPassword\":\"" + hashed("123456") + "\"}");
        JsonObject ad = call("POST", "address/save", "{\"userName\":\"周三\",\"mobPhone\":\"" + mobile
                + "\",\"provinceId\":310000,\"cityId\":310100,\"areaId\":310115,\"address\":\"世纪大道100号\",\"isDefault\":1}");
        JsonObject order = call("POST", "amGuestShop/order/generate", "{\"packCode\":\"GP01\",\"memberAddressId\":"
                + ad.getAsJsonObject("data").get("id") + ",\"shopCode\":\"" + (shopCode == null ? "" : shopCode) + "\"}");
        pay(order.getAsJsonObject("data").get("platformOrderNo").getAsString());
        // This order query runs before the shop lookup; the shop code is then read from the
        // member's own shop.
        call("GET", "goodsOrder/get/amGuestGoodsOrder", null); // the order's result seen, as after receiving the gifts
        return call("GET", "amGuest/shop/mine", null).getAsJsonObject("data").get("shopCode").getAsString();
    }

    /** The list row holding the text. */
    private static View row(Activity a, String text) {
        View v = findTextIn(a, text);
        assertNotNull(text, v);
        // The loop climbs from the text to the child of the RecyclerView, which is the whole row;
        // a text that is not inside a RecyclerView would reach the root and fail on the cast of a
        // null parent.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Signs in, waiting for this member (not the one signed in before) to be the app's user. */
    private static void signInAs(String mobile) {
        signIn(mobile);
        // The previous member may still be stored for a moment after signIn, so the wait holds
        // until the stored user's mobile equals the one asked for.
        waitFor("the member " + mobile, () -> UserSpHelper.getUser() != null && mobile.equals(UserSpHelper.getUser().getMobile()));
    }

    /** The mine tab switched to the e-store side, with the shop's figures loaded. */
    private static Activity amkTab() {
        Activity main = mineTab();
        // The switch becomes visible only once the member is known to own a shop; tapping earlier
        // would do nothing.
        waitFor("the e-store switch", () -> main.findViewById(R.id.tv_change_amk).getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.tv_change_amk));
        // "Lv.1" in the level view marks that the shop's figures have loaded after the switch.
        waitFor("the shop figures", () -> "Lv.1".equals(((TextView) main.findViewById(R.id.tv_level)).getText().toString()));
        return main;
    }

    private static com.google.gson.JsonArray shelf() throws Exception {
        // Only the first page, of up to 20 goods, is read, which is enough for the two goods used
        // here.
        return call("POST", "amGuest/shop/saleGoodsList", "{\"pageNo\":1,\"pageSize\":20}").getAsJsonObject("data").getAsJsonArray("goodsList");
    }

    /** The check box of the goods card showing the name. */
    private static View goodsCheck(Activity a, String name) {
        return goodsCheck(a.getWindow().getDecorView(), name);
    }

    private static View goodsCheck(View root, String name) {
        View v = findTextIn(root, name);
        assertNotNull(name, v);
        // The check box is looked up inside the card that holds the name, since every card has one
        // with the same id.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v.findViewById(R.id.cb_child);
    }

    /** The submit button showing exactly the text. */
    private static View button(View v, String text) {
        // Only a view with the btn_submit id and exactly this text matches; other buttons that
        // show the same text are passed over.
        if (v.getId() == R.id.btn_submit && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            // Children are searched depth first in order, and the first match is returned.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View b = button(((android.view.ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    private static View dialogView(int id) {
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // The list is walked from the newest dialog back, so the topmost open dialog with the id
        // wins over older ones.
        for (int k = dialogs.size() - 1; k >= 0; k--) {
            android.app.Dialog d = dialogs.get(k);
            // A dialog that was shown before but is closed now is skipped, even if its views still
            // carry the id.
            if (d.isShowing() && d.getWindow() != null && d.getWindow().getDecorView().findViewById(id) != null) {
                return d.getWindow().getDecorView().findViewById(id);
            }
        }
        // When no open dialog has the view, this fails with the id, so a wait built on it must
        // catch the dialog already open.
        throw new AssertionError("no dialog view " + id);
    }

    private static String lastToast() {
        // Empty instead of null lets assertEquals and the equals checks in waits compare without a
        // null check.
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    /** A level's notice and level-up dialog show that level's own text and picture (1 platinum, 2 crystal, 3 diamond). */
    @Test
    public void levelNoticeAndLevelUpDialogMatchTheLevel() {
        AMGuestCenterModel centre = new AMGuestCenterModel();
        // Level 2 must produce a description that starts with "水晶", the crystal level's text.
        centre.setLevel(2);
        centre.setNikeName("用户5018");
        // opened as the centre opens it, with its model
        Activity notice = launch(PromotionNoticeActivity.class, new Intent(RuntimeEnvironment.getApplication(), PromotionNoticeActivity.class)
                .putExtra("data", centre));
        assertTrue(((TextView) notice.findViewById(R.id.tv_desc)).getText().toString().startsWith("水晶"));
        screenshot(notice, "amguest-promotion-crystal");

        // Each pair maps a level to the drawable its dialog must use as the picture background:
        // level 1 gives level_bj and level 3 gives level_zs.
        int[][] pictures = {{1, R.mipmap.level_bj}, {3, R.mipmap.level_zs}};
        for (int[] p : pictures) {
            AMGuestLevelFragment dialog = AMGuestLevelFragment.newInstance4(p[0], 5, 0, 1);
            dialog.show(((android.support.v4.app.FragmentActivity) notice).getSupportFragmentManager());
            settle(200);
            // The shadow drawable records which resource it came from, so the picture is compared
            // by resource id and not by pixels.
            assertEquals("level " + p[0], p[1], shadowOf(dialog.getView().findViewById(R.id.iv_pic).getBackground()).getCreatedFromResId());
            // Each dialog is closed before the next is shown, so the view read on the next pass
            // belongs to the new dialog.
            dialog.dismiss();
        }
    }
}
