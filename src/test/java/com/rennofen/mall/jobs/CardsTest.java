package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.mine.activity.MyOneCardActivity;
import com.rennofen.mall.ui.mine.activity.OneCardBuySuccessActivity;
import com.rennofen.mall.ui.mine.activity.OneCardOpenActivity;
import com.rennofen.mall.ui.mine.activity.PlatinumCardDetailsActivity;
import com.rennofen.mall.ui.mine.activity.RechargeCardActivity;
import com.rennofen.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;

import backend.ShopServer;

/**
 * Job 14: the one card (open by paying, bind by number, recharge), the platinum card and the beauty
 * card, from the mine tab.
 */
public class CardsTest extends ServiceJobsTest {

    @Test
    public void oneCardIsOpenedBoundAndRecharged() {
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
        assertTrue(next(recharge) instanceof WXPayEntryActivity);
        waitToast("充值成功");
        assertTrue(recharge.isFinishing());
        shown(open, "余额：¥600.00");
        screenshot(open, "cards-onecard-list-after");
    }

    @Test
    public void oneCardNeedsItsFieldsAndAPayment() {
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
        assertTrue(!bind.isFinishing());

        // no way of paying chosen, then WeChat cancelled: the card stays unopened
        clickIn(rowOf(open, "麦穗卡·500元"), "立即开通");
        Activity pay = next(open);
        click(pay.findViewById(R.id.bt_pay));
        assertEquals("请选择支付方式", toast());
        click(pay.findViewById(R.id.cb_alipay));
        click(pay.findViewById(R.id.cb_wechat));
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_wechat)).isChecked());
        assertTrue(!((CheckBox) pay.findViewById(R.id.cb_alipay)).isChecked());
        clickAgain(pay.findViewById(R.id.bt_pay));
        assertTrue(next(pay) instanceof WXPayEntryActivity);
        waitToast("支付已取消");
        assertTrue(!pay.isFinishing());
        open.recreate();
        settle(500);
        shown(open, "麦穗卡·500元");
        assertNull(findText(open, "余额："));
    }

    @Test
    public void platinumCardIsBoundAndShowsItsBalance() {
        signIn("13900009143");
        Activity main = mainAt(MainActivity.TAB_MINE);
        click(main.findViewById(R.id.iv_bj_card));
        Activity bind = next(main);
        type(bind, R.id.et_cardNumber, "BJ20240001");
        type(bind, R.id.et_cardPassWord, "640913");
        ((CheckBox) bind.findViewById(R.id.cb_agreement)).setChecked(true);
        screenshot(bind, "cards-platinum-bind");
        click(bind.findViewById(R.id.btn_binding));
        Activity details = next(bind);
        assertTrue(details instanceof PlatinumCardDetailsActivity);
        shown(details, "300.00");
        screenshot(details, "cards-platinum-details");
    }

    private static Activity clickOneCard(Activity main) {
        View v = main.findViewById(R.id.iv_onecard);
        click(v);
        return main;
    }
}
