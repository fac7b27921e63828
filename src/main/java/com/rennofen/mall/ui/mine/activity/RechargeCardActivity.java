/*
 * Recharges a one-card. The card id comes from the intent, and the two checkboxes act as a single
 * choice of pay channel. The pay button checks the amount, builds an OneCardBuyModel and hands it
 * to the presenter with the chosen channel. A WeChat pay result arrives as an RxBus event under
 * TAG_WECHATPAY_STATUS on the main thread, and only success asks the presenter for the pay result.
 * paySuccess announces the recharge on the bus and closes the page.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.RechargeCardContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.mine.OneCardBuyModel;
import com.rennofen.mall.util.UserSpHelper;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：一卡通充值. The user enters an amount and picks a pay channel; the presenter places the
 * recharge order and starts the payment.
 */
public class RechargeCardActivity extends BaseTopActivity<RechargeCardContract.View, RechargeCardContract.Presenter>
        implements RechargeCardContract.View, View.OnClickListener {

    /**
     * Found by id in initView and null until then.
     */
    CommonTitleBar titlebar;
    EditText et_money;
    CheckBox cbWechat;
    CheckBox cbAlipay;

    /**
     * From the "cardId" extra: the card to recharge.
     */
    int cardId;
    /**
     * 0 until a channel is chosen, then 1 for WeChat and 2 for Alipay.
     */
    private int payType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_card;
    }

    @NonNull
    @Override
    public RechargeCardContract.Presenter createPresenter() {
        return new RechargeCardContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        et_money = (EditText) findViewById(R.id.et_money);
        cbWechat = (CheckBox) findViewById(R.id.cb_wechat);
        cbAlipay = (CheckBox) findViewById(R.id.cb_alipay);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText(R.string.recharge);
        cbWechat.setOnClickListener(this);
        cbAlipay.setOnClickListener(this);
        findViewById(R.id.bt_pay).setOnClickListener(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Falls back to 0 when the extra is absent.
        cardId = getIntent().getIntExtra("cardId", 0);
    }

    @Override
    public void onClick(View v) {
        // Both checkboxes and the pay button share this one listener, told apart by view id.
        switch (v.getId()) {
            case R.id.cb_wechat:
                selectPayType(1);
                break;
            case R.id.cb_alipay:
                selectPayType(2);
                break;
            case R.id.bt_pay:
                pay();
                break;
            default:
                break;
        }
    }

    /**
     * Text that fails to parse, empty included, becomes 0 and gets the same prompt as a zero or
     * negative amount. For example, "abc" becomes 0 and shows the toast, while "50" becomes 50.0
     * and goes on to the order.
     */
    private void pay() {
        double money;
        try {
            money = Double.parseDouble(et_money.getText().toString().trim());
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            showToast("请输入充值金额");
            return;
        }
        OneCardBuyModel model = new OneCardBuyModel();
        model.setAppSystem(100);
        // Reads the id straight from getUser(), so a logged-in user must exist here.
        model.setMemberId(UserSpHelper.getUser().getId());
        model.setMoney(money);
        // The same cardId fills both the type card id and the card id.
        model.setTypeOneCardId(cardId);
        model.setOneCardId(cardId);
        // payType is passed unchanged, including 0 when no channel was tapped.
        getPresenter().rechargeOneCard(payType, model);
    }

    /**
     * Only one channel stays checked.
     */
    private void selectPayType(int type) {
        payType = type;
        // A tap on the box that is already checked toggles it off before this listener runs, and
        // setChecked(true) puts it back, so the chosen channel stays checked.
        cbWechat.setChecked(type == 1);
        cbAlipay.setChecked(type == 2);
    }

    @Subscribe(tags = {@Tag("TAG_WECHATPAY_STATUS")}, thread = EventThread.MAIN_THREAD)
    public void onWechatPayResult(Integer errCode) {
        // 0 is success, -2 cancel and -1 failure.
        if (errCode == 0) {
            // Only the success code asks the presenter for the pay result; cancel and failure just
            // show a toast.
            getPresenter().getPayResult();
            showToast(getResources().getString(R.string.pay_success));
        } else if (errCode == -2) {
            showToast(getResources().getString(R.string.pay_cancel));
        } else if (errCode == -1) {
            showToast(getResources().getString(R.string.pay_fail));
        }
    }

    @Override
    public void paySuccess(OrderGenerateResultModel dataBean) {
        // Tells other screens listening on TAG_ONECART_REFRESH to reload before this page closes.
        RxBus.get().post("TAG_ONECART_REFRESH", true);
        showToast(getResourceString(R.string.recharge_success));
        finish();
    }
}
