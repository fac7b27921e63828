/*
 * Shows the amount due for one card, lets the user pick one of two payment methods, and hands the
 * purchase to the presenter. initData reads cardId and quota from the launching intent. A tap on
 * the pay button packs these and the stored user's id into a OneCardBuyModel, then calls
 * buyOneCard with the current payType. Wechat payment results arrive over RxBus on the main
 * thread, and a zero code asks the presenter for the final result. paySuccess broadcasts a refresh
 * tag, opens the success screen and closes this one.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.OpenCardContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.mine.OneCardBuyModel;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OpenCardActivity extends BaseTopActivity implements OpenCardContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.bt_pay)
    Button         btPay;
    @BindView(R.id.tv_amount_payable)
    TextView       tvAmountPayable;
    @BindView(R.id.cb_wechat)
    CheckBox       cbWechat;
    @BindView(R.id.cb_alipay)
    CheckBox       cbAlipay;

    /**
     * Falls back to 0 when the intent lacks the extra, and is sent twice in the purchase model, as
     * both typeOneCardId and oneCardId.
     */
    public int    cardId;
    /**
     * Stays 0 until a checkbox is tapped, and only selectPayType sets 1 or 2. Whatever value it
     * holds when pay is tapped goes unchanged to buyOneCard.
     */
    private int    payType = 0;
    private double quota;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public OpenCardContract.Presenter newPresenter() {
        return new OpenCardContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_opencard;
    }

    @Override
    public void initView(@Nullable Bundle saveInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
        cardId = getIntent().getIntExtra("cardId", 0);
        quota = getIntent().getDoubleExtra("quota", 0);
        // The formatted text is for display only; setMoney later receives the raw quota, not this
        // formatted string.
        tvAmountPayable.setText(getString(R.string.cart_money, "" + ViewUtils.formatTwoDecimalsDown(quota)));
    }


    @Override
    public void paySuccess(OrderGenerateResultModel data) {
        // Posted before this screen finishes, so subscribers to this tag can reload. The success
        // screen is told type 0.
        RxBus.get().post("TAG_ONECART_REFRESH", true);
        Intent intent = new Intent(this, OneCardBuySuccessActivity.class);
        intent.putExtra("type", 0);

        startActivity(intent);
        finish();
    }

    /**
     * One handler for all three views, reacting to clicks rather than to check-state changes; the
     * view id picks the branch.
     */
    @OnClick({R.id.cb_wechat, R.id.cb_alipay, R.id.bt_pay})
    public void onCheckedChanged(View v) {
        switch (v.getId()) {
            case R.id.cb_wechat:
                selectPayType(1);
                break;
            case R.id.cb_alipay:
                selectPayType(2);
                break;
            case R.id.bt_pay:
                // Built fresh on each tap from the current fields; the member id comes from the
                // user stored by UserSpHelper.
                OneCardBuyModel modle = new OneCardBuyModel();
                modle.setAppSystem(100);
                modle.setMemberId(UserSpHelper.getUser().getId());
                modle.setMoney(quota);
                modle.setTypeOneCardId(cardId);
                modle.setOneCardId(cardId);
                ((OpenCardContract.Presenter) getPresenter()).buyOneCard(payType,modle);
                break;
            default:
                break;
        }
    }


    /**
     * 选择支付类型
     *
     * @param type
     */
    private void selectPayType(int type) {
        payType = type;
        // Both boxes are cleared first, so at most one stays checked; a type other than 1 or 2
        // leaves both unchecked.
        cbWechat.setChecked(false);
        cbAlipay.setChecked(false);

        switch (payType) {
            case 1:
                cbWechat.setChecked(true);
                break;
            case 2:
                cbAlipay.setChecked(true);
                break;
        }
    }

    /**
     * Receives Integer codes posted under this tag on the main thread, where showToast is called.
     * Codes 0, -2 and -1 map to success, cancel and failure toasts; any other code is only logged.
     */
    @Subscribe(tags = {@Tag("TAG_WECHATPAY_STATUS")}, thread = EventThread.MAIN_THREAD)
    public void onWechatPayResult(Integer errCode) {
        LogUtils.e("onWechatPayResult errCode=" + errCode);
        if (errCode == 0) {
            ((OpenCardContract.Presenter) getPresenter()).getPayResult();
            showToast(getResources().getString(R.string.pay_success));
        } else if (errCode == -2) {
            showToast(getResources().getString(R.string.pay_cancel));
        } else if (errCode == -1) {
            showToast(getResources().getString(R.string.pay_fail));
        }
    }
}
