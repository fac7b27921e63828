/*
 * Payment screen for a breakfast order received as orderModel. It shows the order, lets the user
 * pick WeChat, Alipay or balance payment, and hands the choice to a
 * BreakfastPayContract.Presenter. initView asks the presenter for the member card data by order
 * number, and showCardBalance then preselects balance or WeChat depending on the balance. The pay
 * button creates a pay record for the chosen payType. The view callbacks payBalance, toSetPayPwd
 * and paySuccess, along with RxBus events for the balance password, the WeChat result and password
 * setup, carry the flow onward. Both the back key and title bar action 1 lead to cancelPay.
 */
package com.rennofen.mall.ui.life.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.life.BreakfastPayContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.life.BreakfastOrderModel;
import com.rennofen.mall.model.life.LifePayResultModel;
import com.rennofen.mall.ui.cart.fragment.PayPasswordFragment;
import com.rennofen.mall.ui.mine.activity.SettingPayWordActivity;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 早餐订单的支付页面
 */

@Route(path = "/life/BreakfastPay")
public class BreakfastPayActivity extends BaseTopActivity implements BreakfastPayContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;

    @BindView(R.id.tv_payPrice)
    TextView tv_payPrice;
    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.bt_pay)
    Button bt_pay;
    @BindView(R.id.tv_amount_payable)
    TextView tv_amount_payable;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.ll_recharge_balance)
    LinearLayout ll_recharge_balance;
    /**
     * initView and initData read its order number, price and first life order without checks, so
     * it must be non-null by then.
     */
    @Autowired
    public BreakfastOrderModel orderModel;

    /* 支付方式 1.微信 2.支付宝 4余额*/
    private int payType = 0;


    @NonNull
    @Override
    public BreakfastPayContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, Object object) {

    }

    @Override
    public void showError(boolean isRefresh, int actionType, String msg) {
        // Unlike the order screen, the error message is not shown to the user.
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title bar action 1 cancels the payment; other actions are ignored here.
                if (action == 1) {
                    ((BreakfastPayContract.Presenter) getPresenter()).cancelPay();
                }
            }
        });
        ((BreakfastPayContract.Presenter) getPresenter()).getOrderOneCardList(orderModel.getPlatformOrderNo(), true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is turned into cancelPay. Because super is skipped and false is returned, the
        // default back handling does not close the screen here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ((BreakfastPayContract.Presenter) getPresenter()).cancelPay();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.cb_wechat, R.id.cb_alipay, R.id.cb_balance, R.id.ll_wechat, R.id.ll_alipay, R.id.ll_balance, R.id.bt_pay})
    public void onCheckedChanged(View view) {
        // Taps on each checkbox and on its surrounding row map to the same payType code.
        switch (view.getId()) {
            case R.id.cb_wechat:
            case R.id.ll_wechat:
                selectPayType(1);
                break;
            case R.id.cb_alipay:
            case R.id.ll_alipay:
                selectPayType(2);
                break;
            case R.id.ll_balance:
                // The balance row first compares the presenter's usable card balance with the pay
                // price. If the balance is short, it shows a toast and returns; otherwise it falls
                // through to the cb_balance case. For example, a balance of 8.00 against a price
                // of 10.00 shows balance_not and leaves payType unchanged. A direct tap on
                // cb_balance skips this check, but showCardBalance hides that box when the balance
                // is short.
                if (((BreakfastPayContract.Presenter) getPresenter()).getOrderOneCardModel().getMemberBalance().getUsableBalance() < orderModel.getPayPrice()) {
                    showToast(getString(R.string.balance_not));
                    return;
                }
            case R.id.cb_balance:
                selectPayType(4);
                break;
            // payType is sent as last selected; it stays 0 until showCardBalance or a tap chooses
            // a method.
            case R.id.bt_pay:
                ((BreakfastPayContract.Presenter) getPresenter()).createPayRecord(payType, orderModel.getPlatformOrderNo(), orderModel.getPayPrice());
                break;
        }

    }

    /**
     * 选中的支付方式
     *
     * @param payType
     */
    private void selectPayType(int payType) {
        // The code is stored and all three boxes are cleared before one is checked, so at most one
        // stays checked. Any code other than 1, 2 or 4 is still stored but leaves every box
        // unchecked.
        this.payType = payType;
        cbWechat.setChecked(false);
        cbAlipay.setChecked(false);
        cbBalance.setChecked(false);
        switch (this.payType) {
            case 1:
                cbWechat.setChecked(true);
                break;
            case 2:
                cbAlipay.setChecked(true);
                break;
            case 4:
                cbBalance.setChecked(true);
                break;
        }
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tv_payPrice.setText("¥" + ViewUtils.formatPrice(orderModel.getPayPrice()));
        // The coupon kind is read from the first entry of getLifeOrderList, so that list must not
        // be empty. Kind 1 gets the Chinese-style breakfast label, and any other value gets the
        // Western-style label.
        if (orderModel.getLifeOrderList().get(0).getBreakfastCouponType() == 1) {
            tv_coupon_name.setText("中式早餐-" + orderModel.getBreakfastCouponName());
        } else {
            tv_coupon_name.setText("西式早餐-" + orderModel.getBreakfastCouponName());
        }
        tv_order.setText(orderModel.getPlatformOrderNo());
        tv_amount_payable.setText(orderModel.getCreateTime());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakfast_pay;
    }


    @NonNull
    public BreakfastPayContract.Presenter newPresenter() {
        return new BreakfastPayContract.Presenter();
    }


    @Override
    public void payBalance(double balance, double payPrice) {
        PayPasswordFragment.newInstance(balance, payPrice).show(getSupportFragmentManager());
    }

    /**
     * Forwards a password received on TAG_BALANCE_PAY to the presenter's payBalance.
     */
    @Subscribe(tags = {@Tag("TAG_BALANCE_PAY")}, thread = EventThread.MAIN_THREAD)
    public void onBalancePay(String pw) {
        ((BreakfastPayContract.Presenter) getPresenter()).payBalance(pw);
    }

    @Override
    public void paySuccess(LifePayResultModel model) {
        // Opens the result screen with the order number from the pay result. The screen then
        // finishes, so back does not return to this payment page.
        ARouter.getInstance().build("/life/BreakfastPayResult")
                .withString("orderNo", model.getPlatformOrderNo())
                .navigation();
        finish();
    }


    @Override
    public void toSetPayPwd() {
        // Offers to set a pay password. The confirm button opens SettingPayWordActivity and
        // dismisses the dialog, the other button does nothing, and setCanCancel(true) lets the
        // user dismiss the dialog.
        com.kongzue.dialog.v2.SelectDialog.show(this, getResources().getString(R.string.tips)
                , getResources().getString(R.string.pay_no_pwd)
                , getResources().getString(R.string.to_setting)
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        com.blankj.utilcode.util.ActivityUtils.startActivity(SettingPayWordActivity.class);
                        dialog.dismiss();
                    }
                }
                , getResources().getString(R.string.no_setting)
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }
        ).setCanCancel(true);
    }

    @Override
    public void showCardBalance(double balance) {
        tv_balance.setText(getString(R.string.balance_value, ViewUtils.formatPrice(balance)));
        // A balance below the price shows the recharge row, hides the balance box and preselects
        // WeChat (1). Otherwise the balance box is shown and balance (4) is preselected. For
        // example, a balance of 5.00 for a 6.00 order selects WeChat, while equal amounts select
        // balance.
        if (balance < orderModel.getPayPrice()) {
            ll_recharge_balance.setVisibility(View.VISIBLE);
            cbBalance.setVisibility(View.GONE);
            selectPayType(1);
        } else {
            cbBalance.setVisibility(View.VISIBLE);
            ll_recharge_balance.setVisibility(View.GONE);
            selectPayType(4);
        }
    }

    @Subscribe(tags = {@Tag("TAG_WECHATPAY_STATUS")}, thread = EventThread.MAIN_THREAD)
    public void onWechatPayResult(Integer errCode) {
        // WeChat results are dropped unless the presenter reports that a WeChat payment from this
        // screen is in progress.
        if (!((BreakfastPayContract.Presenter) getPresenter()).isWechatPaying()) {
            return;
        }
        LogUtils.e("onWechatPayResult errCode=" + errCode);
        // errCode is unboxed for these comparisons, so the event must carry a non-null Integer. 0
        // fetches the pay result and shows a success toast, -2 shows a cancel toast, -1 shows a
        // failure toast, and any other code is only logged.
        if (errCode == 0) {
            ((BreakfastPayContract.Presenter) getPresenter()).getPayResult();
            showToast(getResources().getString(R.string.pay_success));
        } else if (errCode == -2) {
            showToast(getResources().getString(R.string.pay_cancel));
        } else if (errCode == -1) {
            showToast(getResources().getString(R.string.pay_fail));
        }
    }
    /**
     * After a TAG_SETTING_PAYPWD event, the presenter's setPayPassword runs again; the result
     * string is not read.
     */
    @Subscribe(tags = {@Tag("TAG_SETTING_PAYPWD")}, thread = EventThread.MAIN_THREAD)
    public void onSettingPWD(String result) {
        ((BreakfastPayContract.Presenter) getPresenter()).setPayPassword();
    }
}
