/*
 * Shows the payable amount of a generated order and lets the user choose WeChat, Alipay or
 * one-card balance payment. initData reads the order from the launching intent and asks the
 * presenter for the order's one-card data, and the presenter then drives view callbacks such as
 * showCardBalance, payBalance, toSetPayPwd and paySuccess. The click handler keeps a single
 * selected pay type in payType, which bt_pay hands to the presenter together with the order. RxBus
 * events bring the WeChat result, the entered balance password and the gift-receipt signal back
 * into this screen, and the last of these closes it.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestPayContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.MemberModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.ui.amguest.fragment.ReceiveAMGuestGiftsFragment;
import com.rennofen.mall.ui.cart.fragment.PayPasswordFragment;
import com.rennofen.mall.ui.mine.activity.SettingPayWordActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

public class AMGuestPayActivity extends BaseTopActivity<AMGuestPayContract.View, AMGuestPayContract.Presenter> implements AMGuestPayContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.tv_amount_payable)
    TextView tvAmountPayable;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_pay)
    TextView tvBalancePay;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;

    private double orderAmount; // 订单金额
    /**
     * Stays null when the intent carries no order; then no amount is shown, no card data is
     * requested, and bt_pay still passes null to the presenter.
     */
    private OrderGenerateResultModel orderResult;


    @SuppressLint("StringFormatMatches")
    private void initPayTexts() {

    }

    @NonNull
    @Override
    public AMGuestPayContract.Presenter createPresenter() {
        return new AMGuestPayContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amguest_pay;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The order arrives as a Serializable extra under the key orderGenerateResultModel; a
        // missing bundle or key leaves orderResult null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderResult = (OrderGenerateResultModel) extras.getSerializable("orderGenerateResultModel");
        }
        if (orderResult != null) {
            // Kept because showCardBalance later compares the card balance against it; until this
            // line runs the field is 0.
            orderAmount = orderResult.getTotalPrice();
            tvAmountPayable.setText(getString(R.string.cart_money, "" + ViewUtils.formatTwoDecimalsDown(orderResult.getTotalPrice())));
            getPresenter().getOrderOneCardList(orderResult.getPlatformOrderNo());
        }

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showError(boolean isOffline, int errorCode, String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Boolean data) {

    }

    @Override
    public void showOneCard(List<OneCardModel> cards) {

    }

    @Override
    public void showCardBalance(double balance) {
        tvBalance.setText(getString(R.string.balance_value, ViewUtils.formatTwoDecimalsDown(balance)));
        // A balance below the order amount disables the one-card checkbox and its row and switches
        // the label to the lighter 666666 colour. An equal balance is enough, so 100.00 against an
        // order of 100.00 stays selectable while 99.99 does not. A box that is already checked is
        // not unchecked here.
        if (balance < orderAmount) {
            cbBalance.setEnabled(false);
            llBalance.setEnabled(false);
            tvBalancePay.setTextColor(getResources().getColor(R.color.color_666666));
        } else {
            cbBalance.setEnabled(true);
            llBalance.setEnabled(true);
            tvBalancePay.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    public void payBalance(double balanceAmount, double balance) {
        // Opens the password dialog for balance payment, passing the amount due and the current
        // card balance.
        PayPasswordFragment.newInstance(balanceAmount, balance).show(getSupportFragmentManager());
    }

    @Override
    public void toSetPayPwd() {
        // The confirm button opens SettingPayWordActivity and dismisses the dialog, the other
        // button does nothing, and the dialog can also be cancelled.
        com.kongzue.dialog.v2.SelectDialog.show(this, getResources().getString(R.string.tips),
                getResources().getString(R.string.pay_no_pwd),
                getResources().getString(R.string.to_setting), (dialog, which) -> {
                    ActivityUtils.startActivity(SettingPayWordActivity.class);
                    dialog.dismiss();
                },
                getResources().getString(R.string.no_setting), (dialog, which) -> {
                }).setCanCancel(true);
    }

    @Override
    public void paySuccess(OrderGenerateResultModel model) {
        // The bus announcement goes out first. The cached user is then marked with amGuestTypes 1
        // and written back under the SP_USER key.
        RxBus.get().post("TAG_BECOME_AMGUEST", "");
        MemberModel memberModel = UserSpHelper.getUser();
        memberModel.setAmGuestTypes(1);
        SPUtils.getInstance().put("SP_USER", memberModel);
        // The gift dialog does not close the screen; that happens only when a TAG_RECEIVE_GIFTS
        // event reaches receiveGifts.
        ReceiveAMGuestGiftsFragment.newInstance().show(getSupportFragmentManager());
    }

    /**
     * 更新radioBTn选择状态
     *
     * @param payType 2为支付宝，1为微信,4一卡通
     */
    private void selectPayType(int payType) {
        // All three boxes are cleared first so at most one stays checked. This also undoes the
        // toggle a CheckBox applies on its own click, so tapping a box that is already checked
        // leaves it checked.
        this.payType = payType;
        cbWechat.setChecked(false);
        cbAlipay.setChecked(false);
        cbBalance.setChecked(false);
        // Any value other than 1, 2 or 4 is still stored in payType but leaves every box
        // unchecked.
        switch (payType) {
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

    @OnClick({R.id.bt_pay, R.id.cb_alipay, R.id.ll_alipay,
            R.id.cb_balance, R.id.ll_balance,
            R.id.cb_wechat, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                // payType is sent as it is, including 0 when nothing has been picked; this handler
                // does not check for a missing choice.
                getPresenter().createPayRecord(payType, orderResult);
                break;
            case R.id.ll_alipay:
            case R.id.cb_alipay:
                selectPayType(2);
                break;
            case R.id.ll_wechat:
            case R.id.cb_wechat:
                selectPayType(1);
                break;
            case R.id.ll_balance:
            case R.id.cb_balance:
                selectPayType(4);
                break;
            default:
                break;
        }
    }

    /**
     * 0 means no method has been chosen yet.
     */
    private int payType = 0; // 支付的方式 2支付宝 1微信 4一卡通

    // WeChat pay result codes: 0 success, -2 cancelled, -1 failed
    @Subscribe(
            tags = @Tag("TAG_WECHATPAY_STATUS"),
            thread = EventThread.MAIN_THREAD
    )
    public void onWechatPayResult(Integer errCode) {
        LogUtils.e("onWechatPayResult errCode=" + errCode);
        // Only success asks the presenter for the pay result; any code other than 0, -2 or -1
        // shows nothing.
        if (errCode == 0) {
            getPresenter().getPayResult();
            showToast(getResources().getString(R.string.pay_success));
        } else if (errCode == -2) {
            showToast(getResources().getString(R.string.pay_cancel));
        } else if (errCode == -1) {
            showToast(getResources().getString(R.string.pay_fail));
        }
    }

    @Subscribe(
            tags = @Tag("TAG_BALANCE_PAY"),
            thread = EventThread.MAIN_THREAD
    )
    public void onBalancePay(String password) {
        // The password posted on TAG_BALANCE_PAY is passed straight to the presenter.
        getPresenter().payBalance(password);
    }


    @Subscribe(
            tags = @Tag("TAG_SETTING_PAYPWD"),
            thread = EventThread.MAIN_THREAD
    )
    public void onSettingPWD(String pwd) {
        // The posted value is ignored; the event only triggers the presenter's setPayPassword
        // call.
        getPresenter().setPayPassword();
    }

    @Subscribe(
            tags = @Tag("TAG_RECEIVE_GIFTS"),
            thread = EventThread.MAIN_THREAD
    )
    public void receiveGifts(String pwd) {
        // The posted value is ignored; any TAG_RECEIVE_GIFTS event closes the screen.
        finish();
    }
}
