/*
 * Robolectric tests that drive the card screens of the mine tab against the backend ShopServer,
 * using helpers inherited from ServiceJobsTest. Each test signs in, opens a screen, clicks or
 * types, and follows each newly started activity with next before checking the text it shows. The
 * goods test first creates orders and payments straight through MineJobsSupport.call, then drives
 * only the pay screen. WeChat payments use the test hooks on WXAPIFactory and ShopServer instead
 * of a real wallet.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.cart.activity.OrderPayActivity;
import com.rennofen.mall.ui.cart.activity.PaySuccessActivity;
import com.rennofen.mall.ui.cart.fragment.OrderOneCardFragment;
import com.rennofen.mall.ui.mine.activity.MyOneCardActivity;
import com.rennofen.mall.ui.mine.activity.OneCardBuySuccessActivity;
import com.rennofen.mall.ui.mine.activity.OneCardInfoActivity;
import com.rennofen.mall.ui.mine.activity.OneCardOpenActivity;
import com.rennofen.mall.ui.mine.activity.PlatinumCardDetailsActivity;
import com.rennofen.mall.ui.mine.activity.RechargeCardActivity;
import com.rennofen.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.ShopServer;

/**
 * The one card (open by paying, bind by number, recharge), the platinum card and the beauty
 * card, from the mine tab.
 */
public class CardsTest extends ServiceJobsTest {

    @Test
    public void oneCardIsOpenedBoundAndRecharged() {
        // Each test signs in with a number no other test in this class uses, so the cards it sees
        // are only its own.
        signIn("13900009141");
        Activity main = mainAt(MainActivity.TAB_MINE);
        click(main.findViewById(R.id.iv_onecard));
        Activity open = next(main);
        assertTrue(open instanceof OneCardOpenActivity);
        shown(open, "麦穗卡·1000元");
        screenshot(open, "cards-onecard-list");

        // open the 1000 card, paid by WeChat
        clickIn(rowOf(open, "麦穗卡·1000元"), "立即开通");
        Activity pay = next(open);
        shown(pay, "1000.00");
        // The SDK answer decides what WXPayEntryActivity reports, and the server flag lets the
        // WeChat payment go through on the backend; this test sets both before paying.
        WXAPIFactory.setPayAnswerForTest(WXAPIFactory.ERR_OK);
        ShopServer.setWechatPaysForTest(true);
        click(pay.findViewById(R.id.cb_wechat));
        screenshot(pay, "cards-onecard-pay");
        click(pay.findViewById(R.id.bt_pay));
        // WeChat answers through the app's own result screen, which closes once it has passed the answer on
        Activity wechat = next(pay);
        assertTrue(wechat instanceof WXPayEntryActivity);
        assertTrue(wechat.isFinishing());
        Activity done = next(pay);
        assertTrue(done instanceof OneCardBuySuccessActivity);
        screenshot(done, "cards-onecard-opened");
        // The list screen, still open underneath, now shows the 1000.00 paid for the card.
        shown(open, "余额：¥1000.00");

        // bind the 500 card by its number and password
        click(open.findViewById(R.id.ll_bangdingCard));
        Activity bind = next(open);
        type(bind, R.id.et_cardNumber, "MS20240001");
        type(bind, R.id.et_cardPassWord, "825371");
        ((CheckBox) bind.findViewById(R.id.cb_agreement)).setChecked(true);
        screenshot(bind, "cards-onecard-bind");
        click(bind.findViewById(R.id.btn_binding));
        Activity card = next(bind);
        assertTrue(card instanceof MyOneCardActivity);
        // The bound card opens on its own info screen with the 500.00 it carries.
        shown(card, "MS20240001");
        shown(card, "余额：¥500.00");
        screenshot(card, "cards-onecard-info");

        // recharge it by 100
        click(card.findViewById(R.id.btn_recharge));
        Activity recharge = next(card);
        assertTrue(recharge instanceof RechargeCardActivity);
        type(recharge, R.id.et_money, "100");
        click(recharge.findViewById(R.id.cb_wechat));
        screenshot(recharge, "cards-onecard-recharge");
        click(recharge.findViewById(R.id.bt_pay));
        // The pay answer set earlier in this test is still in effect, so this WeChat round trip
        // succeeds.
        assertTrue(next(recharge) instanceof WXPayEntryActivity);
        waitToast("充值成功");
        assertTrue(recharge.isFinishing());
        // The 500 card now holds 500 + 100 = 600.00, and the list shows it.
        shown(open, "余额：¥600.00");
        screenshot(open, "cards-onecard-list-after");

        // each card's record sums what came onto that card
        click(card.findViewById(R.id.ll_record));
        Activity record = next(card);
        // The 600.00 income is the 500 from binding plus the 100 recharge; the 1000 card's record
        // shows only its own 1000.00.
        shown(record, "收入：¥600.00");
        screenshot(record, "cards-onecard-record");
        clickRow(open, "麦穗卡·1000元");
        Activity other = next(open);
        click(other.findViewById(R.id.ll_record));
        shown(next(other), "收入：¥1000.00");
    }

    /** Goods are paid with the one card picked on the pay screen, each payment from its own card. */
    @Test
    public void goodsArePaidWithThePickedOneCard() throws Exception {
        signIn("13900009144");
        // The password is stored hashed, and the same hash is sent with every card-order payment
        // below, including the balance route and the pay-password dialog.
        MineJobsSupport.call("POST", "user/set/payPassword", "{\"payPassword\":\"" + MineJobsSupport.hashed("123456") + "\"}");
        // the 500 card bought from the balance, then the 1000 card by WeChat
        payCardOrder(1, 4, "pay/balance");
        ShopServer.setWechatPaysForTest(true);
        // The 1000 card is paid through the WeChat route on the server alone; no WeChat screen is
        // involved.
        payCardOrder(2, 1, "pay/weixin/app");

        // Each call to payScreen creates a new 59.00 order, so each of the two payments below has
        // an order of its own.
        Activity pay = payScreen();
        shown(pay, "麦穗卡·500元");
        clickAgain(pay.findViewById(R.id.ll_card_pay));
        screenshot(pay, "cards-onecard-goods-pay");
        // This first payment uses the 500 card that the pay screen shows first.
        payWithPassword(pay);

        pay = payScreen();
        shown(pay, "麦穗卡·500元");
        // ll_card_info opens the card picker fragment.
        clickAgain(pay.findViewById(R.id.ll_card_info));
        // the picker shows one card at a time here: the other is further down its list
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) pay).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderOneCardFragment) {
                ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).scrollToPosition(1);
            }
        }
        // The pause lets the scroll finish so that clickRow can find the 1000 card row.
        settle(300);
        clickRow(pay, "麦穗卡·1000元");
        clickAgain(pay.findViewById(R.id.ll_card_pay));
        payWithPassword(pay);

        // Each card has paid 59.00 once: 500 - 59 = 441.00 and 1000 - 59 = 941.00.
        Activity open = next(clickOneCard(mainAt(MainActivity.TAB_MINE)));
        shown(open, "余额：¥441.00");
        shown(open, "余额：¥941.00");
        screenshot(open, "cards-onecard-after-goods");
    }

    /** Buys a card of the type and pays its order the given way. */
    private static void payCardOrder(int type, int payType, String route) throws Exception {
        // Buying a card takes three calls: generate gives an order number, payRecord/create turns
        // that order and payType into a record number, and the route pays that record as its
        // tradeNo.
        String no = MineJobsSupport.call("POST", "platformOrder/generate/oneCardOrder/buy", "{\"typeOneCardId\":" + type + "}")
                .getAsJsonObject("data").get("platformOrderNo").getAsString();
        String rec = MineJobsSupport.call("POST", "payRecord/create", "{\"orderNo\":\"" + no + "\",\"payType\":" + payType + "}")
                .getAsJsonObject("data").get("payRecordNo").getAsString();
        MineJobsSupport.call("POST", route, "{\"tradeNo\":\"" + rec + "\",\"payPassword\":\"" + MineJobsSupport.hashed("123456") + "\"}");
    }

    /** The pay screen of a new order for the 59.00 cleanser. */
    private static Activity payScreen() throws Exception {
        // A default address is saved on each call, and its id goes into an order for one unit of
        // sku 10201.
        JsonObject ad = MineJobsSupport.call("POST", "address/save", "{\"userName\":\"周三\",\"mobPhone\":\"13900009144\","
                + "\"provinceId\":310000,\"cityId\":310100,\"areaId\":310115,\"address\":\"世纪大道100号\",\"isDefault\":1}");
        String no = MineJobsSupport.call("POST", "platformOrder/generate", "{\"memberAddressId\":" + ad.getAsJsonObject("data").get("id")
                + ",\"orderType\":0,\"cartGoodsList\":[{\"skuId\":10201,\"num\":1}]}").getAsJsonObject("data").get("platformOrderNo").getAsString();
        // The total is handed to the screen as an extra; it is not read back from the order.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("orderNo", no).putExtra("totalPrice", 59.0);
        return launch(OrderPayActivity.class, i);
    }

    /**
     * Typing the six digits into the dialog is the last action; after that the test only waits for
     * the pay screen to close and the success screen to appear.
     */
    private static void payWithPassword(Activity pay) {
        clickAgain(pay.findViewById(R.id.bt_pay));
        waitFor("the pay password", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.input_psd) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_psd)).setText("123456");
        waitFor("the payment", pay::isFinishing);
        assertTrue(next(pay) instanceof PaySuccessActivity);
    }

    @Test
    public void oneCardNeedsItsFieldsAndAPayment() {
        // The checks run in order: card number, then card password, then the agreement, and only
        // after these does the server reject the card.
        signIn("13900009142");
        Activity open = next(clickOneCard(mainAt(MainActivity.TAB_MINE)));
        shown(open, "麦穗卡·500元");

        click(open.findViewById(R.id.ll_bangdingCard));
        Activity bind = next(open);
        click(bind.findViewById(R.id.btn_binding));
        assertEquals("请输入卡号", toast());
        type(bind, R.id.et_cardNumber, "MS20240001");
        clickAgain(bind.findViewById(R.id.btn_binding));
        assertEquals("请输入卡密码", toast());
        type(bind, R.id.et_cardPassWord, "000000");
        clickAgain(bind.findViewById(R.id.btn_binding));
        assertEquals("请先阅读并同意绑卡协议", toast());
        ((CheckBox) bind.findViewById(R.id.cb_agreement)).setChecked(true);
        clickAgain(bind.findViewById(R.id.btn_binding));
        waitToast("卡号或密码错误");
        // After the server rejects the card, the bind screen stays open so the user can try again.
        assertTrue(!bind.isFinishing());

        // no way of paying chosen, then WeChat cancelled: the card stays unopened
        clickIn(rowOf(open, "麦穗卡·500元"), "立即开通");
        Activity pay = next(open);
        click(pay.findViewById(R.id.bt_pay));
        // Paying with no method checked is refused before anything is sent.
        assertEquals("请选择支付方式", toast());
        click(pay.findViewById(R.id.cb_alipay));
        click(pay.findViewById(R.id.cb_wechat));
        // Checking WeChat after Alipay leaves only WeChat checked, so the two boxes act as a
        // single choice.
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
        assertTrue(!((CheckBox) pay.findViewById(R.id.cb_alipay)).isChecked());
        clickAgain(pay.findViewById(R.id.bt_pay));
        assertTrue(next(pay) instanceof WXPayEntryActivity);
        // This time the WeChat round trip ends in a cancellation, and the pay screen stays open.
        waitToast("支付已取消");
        assertTrue(!pay.isFinishing());
        // Recreating the list reloads it; with no balance line shown afterwards, the 500 card is
        // still unopened.
        open.recreate();
        settle(500);
        shown(open, "麦穗卡·500元");
        assertNull(findText(open, "余额："));
    }

    @Test
    public void platinumCardIsBoundAndShowsItsBalance() {
        signIn("13900009143");
        Activity main = mainAt(MainActivity.TAB_MINE);
        // The platinum entry leads straight to the binding screen.
        click(main.findViewById(R.id.iv_bj_card));
        Activity bind = next(main);
        type(bind, R.id.et_cardNumber, "BJ20240001");
        type(bind, R.id.et_cardPassWord, "640913");
        ((CheckBox) bind.findViewById(R.id.cb_agreement)).setChecked(true);
        screenshot(bind, "cards-platinum-bind");
        click(bind.findViewById(R.id.btn_binding));
        Activity details = next(bind);
        assertTrue(details instanceof PlatinumCardDetailsActivity);
        // The details screen shows the 300.00 the bound platinum card holds.
        shown(details, "300.00");
        screenshot(details, "cards-platinum-details");
    }

    /** The card record screen, which the manifest declares, opens without a card instead of crashing. */
    @Test
    public void oneCardRecordsOpenWithoutACard() {
        signIn("13900009145");
        // The intent carries no extras, so no card is given; the test passes as long as the screen
        // is not finishing.
        Activity info = launch(OneCardInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), OneCardInfoActivity.class));
        assertTrue(!info.isFinishing());
    }

    /**
     * Returns main rather than the clicked view so that callers can pass it straight to next.
     */
    private static Activity clickOneCard(Activity main) {
        View v = main.findViewById(R.id.iv_onecard);
        click(v);
        return main;
    }
}
