/*
 * Runs the payment screen for an order: it reads an OrderPayLifeModel from the launching intent,
 * shows the order number and amount, and keeps the chosen payment method as a numeric code in
 * payFlag (1 WeChat, 2 Alipay, 3 one-card, 4 balance, 8 the myt card, following selectPayType).
 * The presenter fills the screen through the contract callbacks (showPayType, showCardBalance,
 * showOneCard, showMyt, showPayPriceCredits) and asks for a password through payBalance,
 * payOneCard or payMyt. Passwords, card choices and WeChat results come back as RxBus events on
 * MAIN_THREAD, and the handlers pass them on to the presenter. paySuccess and payFailed post the
 * outcome on RxBus and close the screen.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.OrderPayLifeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.OrderOneCardModel;
import com.rennofen.mall.model.cart.OrderPayLifeModel;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.ui.cart.fragment.OrderOneCardFragment;
import com.rennofen.mall.ui.cart.fragment.PayPasswordFragment;
import com.rennofen.mall.ui.mine.activity.OneCardOpenActivity;
import com.rennofen.mall.ui.mine.activity.SettingPayWordActivity;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayLifeActivity extends BaseTopActivity<OrderPayLifeContract.View, OrderPayLifeContract.Presenter> implements OrderPayLifeContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_amount_payable)
    TextView tvAmountPayable;

    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.ll_unionpay)
    LinearLayout llUnionpay;
    @BindView(R.id.cb_unionpay)
    CheckBox cbUnionpay;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_recharge_balance)
    LinearLayout llRechargeBalance;
    @BindView(R.id.ll_card_pay)
    LinearLayout llCardPay;
    @BindView(R.id.cb_card)
    CheckBox cbCard;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_card_pay)
    TextView tvCardPay;
    @BindView(R.id.tv_card_pay_info)
    TextView tvCardPayInfo;
    @BindView(R.id.tv_card_yh_info)
    TextView tvCardYhInfo;
    @BindView(R.id.ll_card_info)
    LinearLayout llCardInfo;
    @BindView(R.id.tv_card_yh)
    TextView tvCardYh;
    @BindView(R.id.ll_recharge_card)
    LinearLayout llRechargeCard;
    @BindView(R.id.tv_card_discount)
    TextView tvCardDiscount;
    @BindView(R.id.tv_card_balance)
    TextView tvCardBalance;
    @BindView(R.id.ll_card_all)
    LinearLayout llCardAll;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_card_tj)
    TextView tvCardTj;

    @BindView(R.id.tv_integarl_count)
    TextView tvIntegarlCount;
    @BindView(R.id.tv_integarl_payable)
    TextView tvIntegarlPayable;
    @BindView(R.id.ll_integral_price)
    LinearLayout llIntegralPrice;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_myt)
    LinearLayout llMyt;
    @BindView(R.id.cb_myt)
    CheckBox cbMyt;
    @BindView(R.id.iv_myt)
    ImageView ivMyt;
    @BindView(R.id.tv_myt)
    TextView tvMyt;
    @BindView(R.id.tv_myt_tj)
    TextView tvMytTj;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_myt_yh_info)
    TextView tvMytYhInfo;
    @BindView(R.id.tv_myt_balance)
    TextView tvMytBalance;
    @BindView(R.id.tv_myt_pay)
    TextView tvMytPay;

    private String orderNo;
    /**
     * Payment method code; 0 means none chosen, and the pay button then closes the screen instead
     * of paying.
     */
    private int payFlag = 0;
    /**
     * Amount shown and compared against every balance; showPayPriceCredits can replace it after
     * initData.
     */
    private double payPrice;
    private boolean integralGoods;
    private int orderType;
    /**
     * Subtracted from payPrice before a card discount is worked out; initData sets it to 0.
     */
    private double deductAmount;

    private OrderPayLifeModel orderPayModel;
    /**
     * Shown only when integralGoods is true; showPayPriceCredits updates it.
     */
    private int integralCount;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay_life;
    }

    @NonNull
    @Override
    public OrderPayLifeContract.Presenter createPresenter() {
        return new OrderPayLifeContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    getPresenter().cancelPay();
                }
            }
        });
        // All payment rows start hidden, and only the presenter's showPayType call reveals them.
        showPayType(false, false, false, false, false);
        // Logs analytics event "009" with the signed-in user's mobile number when the screen is
        // built.
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", UserSpHelper.getUserInfo().getMobile());
        UAppUtil.logEvent(this, "009", maps);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each missing piece (intent, extras, serialized model) closes the screen at once, so the
        // rest of the class can rely on orderPayModel being non-null.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        orderPayModel = (OrderPayLifeModel) bundle.getSerializable("orderPayLife");
        if (orderPayModel == null) {
            finish();
            return;
        }
        orderNo = orderPayModel.getOrderNo();
        payPrice = orderPayModel.getPayPrice();
        payFlag = orderPayModel.getPayFlag();
        // These are fixed values for this screen, and the presenter receives integralGoods and
        // orderType before the pay click below needs them.
        deductAmount = 0d;
        integralGoods = false;
        integralCount = 0;
        orderType = 1;
        showIntegral();
        tvOrder.setText(orderNo);
        tvAmountPayable.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(payPrice)));
        getPresenter().setIntegralGoods(integralGoods);
        getPresenter().setOrderType(orderType);
        // Fires the pay button in code, so a payment record is created right away with the payFlag
        // from the model; a model whose payFlag is 0 gets a hint toast and the screen closes.
        btPay.performClick();
    }

    @OnClick({R.id.bt_pay, R.id.ll_alipay, R.id.cb_alipay, R.id.ll_balance, R.id.cb_balance, R.id.cb_wechat, R.id.ll_wechat,
            R.id.ll_card_info, R.id.cb_card, R.id.ll_card_pay, R.id.ll_recharge_card, R.id.ll_myt, R.id.cb_myt, R.id.cb_unionpay})
    public void onCheckedChanged(View view) {
        // Rows and their check boxes share one case, so tapping either selects the same method.
        switch (view.getId()) {
            case R.id.ll_wechat:
            case R.id.cb_wechat:
                selectPayType(1);
                break;
            case R.id.ll_alipay:
            case R.id.cb_alipay:
                selectPayType(2);
                break;
            case R.id.ll_card_pay:
            case R.id.cb_card:
                selectPayType(3);
                break;
            case R.id.ll_card_info:
                // Opens the card chooser with the presenter's card list and the current selection;
                // the card the user picks comes back on TAG_ORDER_ONECARD_SEL.
                OrderOneCardFragment.newInstance(getPresenter().getOrderOneCardModel().getMemberOneCardList(),
                        getPresenter().getSelOneCard(), payPrice, orderType, getPresenter().isAmkIntegral()).show(getSupportFragmentManager());
                break;
            case R.id.ll_balance:
                // Tapping the balance row checks funds first: with a usable balance of 50 and
                // payPrice 80.6 a toast is shown and nothing is selected. The check box itself
                // skips this check, because showCardBalance hides it whenever the balance is
                // short.
                if (getPresenter().getOrderOneCardModel().getMemberBalance().getUsableBalance() < payPrice) {
                    showToast(getString(R.string.balance_not));
                    return;
                }
                // fall through: enough balance, select it like the check box does
            case R.id.cb_balance:
                selectPayType(4);
                break;
            case R.id.ll_recharge_card:
                // After a card is opened, a TAG_ONECART_REFRESH event reloads the card list
                // through onOneCardOpen.
                ActivityUtils.startActivity(getContextActivity(), OneCardOpenActivity.class);
                break;
            case R.id.bt_pay:
                if (payFlag == 0) {
                    showToast(getContextActivity().getString(R.string.pay_choose_hint));
                    finish();
                    return;
                }
                // Asks the presenter to create the payment record for the current method; its
                // answer comes back through the view callbacks such as payBalance, payOneCard,
                // payMyt and toSetPayPwd.
                getPresenter().createLifePayRecord(orderNo, payPrice, orderPayModel.getMemberId(), payFlag);
                // Analytics event "030" names the method for codes 1 to 4; code 8 logs only the
                // phone number.
                Map<String, Object> maps = new HashMap<>();
                maps.put("phone", UserSpHelper.getUserInfo().getMobile());
                if (payFlag == 1) {
                    maps.put("payType", "微信");
                } else if (payFlag == 2) {
                    maps.put("payType", "支付宝");
                } else if (payFlag == 3) {
                    maps.put("payType", "一卡通");
                } else if (payFlag == 4) {
                    maps.put("payType", "余额");
                }
                UAppUtil.logEvent(this, "030", maps);
                break;
            case R.id.ll_myt:
            case R.id.cb_myt:
                selectPayType(8);
                break;
        }
    }

    private void showIntegral() {
        // Does nothing unless integralGoods is true, and the price label reuses payPrice formatted
        // to two decimals, rounded down.
        if (integralGoods) {
            llIntegral.setVisibility(View.VISIBLE);
            tvIntegarlPayable.setText(String.valueOf(integralCount));
            llIntegralPrice.setVisibility(View.VISIBLE);
            tvIntegarlCount.setText(getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(payPrice)));
        }
    }

    /**
     * Replaces payPrice and integralCount and refreshes only the amount and points labels; the
     * card and balance sections keep the values they were drawn with until they are shown again.
     */
    @Override
    public void showPayPriceCredits(double price, int count) {
        payPrice = price;
        integralCount = count;
        showIntegral();
        tvAmountPayable.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(payPrice)));
    }

    @Override
    public void showCardBalance(double balance) {
        tvBalance.setText(getString(R.string.balance_value, ViewUtils.formatTwoDecimalsDown(balance)));
        // With balance 30 and payPrice 45.5 the recharge link is shown and the check box hidden;
        // equal amounts count as enough.
        if (balance < payPrice) {
            llRechargeBalance.setVisibility(View.VISIBLE);
            cbBalance.setVisibility(View.GONE);
        } else {
            cbBalance.setVisibility(View.VISIBLE);
            llRechargeBalance.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOneCard(List<OneCardModel> list) {
        // An empty or null list shows the recharge entry, and the discount hint tvCardYh stays
        // visible only when the presenter reports a one-card discount.
        if (list == null || list.size() == 0) {
            llCardInfo.setVisibility(View.GONE);
            cbCard.setVisibility(View.GONE);
            llRechargeCard.setVisibility(View.VISIBLE);
            tvCardYh.setVisibility(View.VISIBLE);
            if (!getPresenter().isOneDiscount()){
                tvCardYh.setVisibility(View.GONE);
            }
            return;
        }
        // Picks the first card with status 2 and isBinding 1. If none matches, the earlier
        // selection in the presenter is kept, and showSelOneCard draws whatever it holds.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus() == 2 && list.get(i).getIsBinding() == 1) {
                getPresenter().setSelOneCard(list.get(i));
                break;
            }
        }
        showSelOneCard();
    }

    @Override
    public void showMyt(OrderOneCardModel.MemberMerryCard memberMerryCard) {
        // Only a card with status 2 keeps its row; a null card or any other status hides llMyt and
        // stops here.
        if (memberMerryCard!=null&&memberMerryCard.getStatus()==2){
            tvCardYh.setVisibility(View.GONE);
            tvMytBalance.setVisibility(View.GONE);
        }else {
            llMyt.setVisibility(View.GONE);
            return;
        }
        // A discount of 1 or more means no reduction, so the saving text is hidden.
        if (memberMerryCard.getDiscount()>=1){
            tvMytYhInfo.setVisibility(View.GONE);
        }else {
            // Saving on the amount after deduction: with payPrice 100, deductAmount 0 and discount
            // 0.9 it gives 100 - 90 = 10, shown with the rate as 9.0.
            double pPrice = payPrice - deductAmount;
            double payment = pPrice - memberMerryCard.getDiscount() * pPrice;
            tvMytYhInfo.setText(tvMytYhInfo.getResources().getString(R.string.pay_discounts_myt,
                    String.valueOf(memberMerryCard.getDiscount() * 10), ViewUtils.formatTwoDecimalsDown(payment)));
            tvMytYhInfo.setVisibility(View.VISIBLE);
        }
        // Funds are compared against the undiscounted payPrice. With payPrice 100 and balance 95
        // the card counts as short even though 90 would be charged.
        if (payPrice >memberMerryCard.getBalance()){//余额不足
            tvMyt.setText(getString(R.string.balance_not));
            cbMyt.setVisibility(View.GONE);
            tvMytYhInfo.setVisibility(View.GONE);
            tvMytBalance.setVisibility(View.VISIBLE);
            tvMytBalance.setText(getString(R.string.balance_value, ViewUtils.formatTwoDecimalsDown(memberMerryCard.getBalance())));
        }else {
            tvMyt.setText(getString(R.string.balance_value, ViewUtils.formatTwoDecimalsDown(memberMerryCard.getBalance())));
            cbMyt.setVisibility(View.VISIBLE);
        }
        // Checked last so that it wins over the visibility set above when the presenter reports no
        // discount for this card.
        if (!getPresenter().isMerryDiscount()){
            tvMytYhInfo.setVisibility(View.GONE);
        }
    }

    private void showSelOneCard() {
        // With no selected card the section falls back to the recharge entry and returns before
        // any getSelOneCard() call is made on null.
        if (getPresenter().getSelOneCard() == null) {
            llCardInfo.setVisibility(View.GONE);
            cbCard.setVisibility(View.GONE);
            llRechargeCard.setVisibility(View.VISIBLE);
            tvCardYh.setVisibility(View.VISIBLE);
            return;
        }
        llCardInfo.setVisibility(View.VISIBLE);
        cbCard.setVisibility(View.VISIBLE);
        llRechargeCard.setVisibility(View.GONE);
        tvCardYh.setVisibility(View.GONE);
        tvCardPayInfo.setText(getPresenter().getSelOneCard().getTypeOneCard().getCardTypeName());
        tvCardYhInfo.setText(getString(R.string.pay_discounts_one_card, String.valueOf(getPresenter().getSelOneCard().getTypeOneCard().getDiscount() * 10)));
        // As in showMyt, the full payPrice is compared with the card balance, not the discounted
        // amount.
        if (payPrice > getPresenter().getSelOneCard().getBalance()) {
            tvCardBalance.setText(getString(R.string.balance_notfull));
        } else {
            tvCardBalance.setText(getString(R.string.pay_balance, ViewUtils.formatTwoDecimalsDown(getPresenter().getSelOneCard().getBalance())));
        }
        double pPrice = payPrice - deductAmount;
        // With payPrice 200, deductAmount 0 and discount 0.95 the saving is 10. A discount of 1 or
        // more gives 0 or less, which hides the label as INVISIBLE so it keeps its layout space.
        double payment = pPrice - getPresenter().getSelOneCard().getTypeOneCard().getDiscount() * pPrice;
        if (payment > 0) {
            tvCardDiscount.setVisibility(View.VISIBLE);
            tvCardDiscount.setText(getString(R.string.order_pay_discount) + ViewUtils.formatTwoDecimalsDown(payment));
        } else {
            tvCardDiscount.setVisibility(View.INVISIBLE);
        }
        // Overrides both discount labels when the presenter reports that no one-card discount
        // applies.
        if (!getPresenter().isOneDiscount()){
            tvCardDiscount.setVisibility(View.GONE);
            tvCardYhInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void paySuccess() {
        // Announces the result with an empty payload before closing, so subscribers on this tag
        // learn the outcome after the screen is gone.
        RxBus.get().post("TAG_PAY_SUCCESS", "");
        finish();
    }

    @Override
    public void payFailed() {
        RxBus.get().post("TAG_PAY_FAILED", "");
        finish();
    }

    @Override
    public void payBalance(double pPrice, double discount) {
        // Opens the password dialog with the amount and discount; this form passes no tag, while
        // the tagged forms below send the password to onOneCardPay or onMytPay.
        PayPasswordFragment.newInstance(pPrice, discount).show(getSupportFragmentManager());
    }

    @Override
    public void payOneCard(double pPrice, double discount) {
        PayPasswordFragment.newInstance(pPrice, discount, "TAG_ONECARD_PAY").show(getSupportFragmentManager());
    }

    @Override
    public void payMyt(double pPrice, double discount) {
        PayPasswordFragment.newInstance(pPrice, discount, "TAG_MYT_PAY").show(getSupportFragmentManager());
    }

    @Override
    public void toSetPayPwd() {
        // Offers to open the pay-password settings screen. Once a password is set, a
        // TAG_SETTING_PAYPWD event calls the presenter through onSettingPWD. The second button
        // does nothing, and the dialog can be dismissed.
        com.kongzue.dialog.v2.SelectDialog.show(this, getResources().getString(R.string.tips),
                getResources().getString(R.string.pay_no_pwd),
                getResources().getString(R.string.to_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.startActivity(SettingPayWordActivity.class);
                        dialog.dismiss();
                    }
                },
                getResources().getString(R.string.no_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCanCancel(true);
    }

    /**
     * GONE rather than INVISIBLE, so hidden methods take no space in the list.
     */
    @Override
    public void showPayType(boolean isShowWechat, boolean isShowZhifubao, boolean isShowYue, boolean isShowCard, boolean isShowMyt) {
        llWechat.setVisibility(isShowWechat ? View.VISIBLE : View.GONE);
        llAlipay.setVisibility(isShowZhifubao ? View.VISIBLE : View.GONE);
        llBalance.setVisibility(isShowYue ? View.VISIBLE : View.GONE);
        llCardAll.setVisibility(isShowCard ? View.VISIBLE : View.GONE);
        llMyt.setVisibility(isShowMyt ? View.VISIBLE : View.GONE);
    }

    /**
     * The parameter has the same name as the field, so this.payFlag is needed to store the choice.
     * All boxes are cleared first, which keeps at most one checked.
     */
    private void selectPayType(int payFlag) {
        this.payFlag = payFlag;
        cbWechat.setChecked(false);
        cbAlipay.setChecked(false);
        cbUnionpay.setChecked(false);
        cbBalance.setChecked(false);
        cbCard.setChecked(false);
        cbMyt.setChecked(false);
        // No case checks cbUnionpay, and a code outside these cases is stored while every box
        // stays unchecked.
        switch (this.payFlag) {
            case 1://微信支付
                cbWechat.setChecked(true);
                break;
            case 2://阿里支付
                cbAlipay.setChecked(true);
                break;
            case 3://一卡通
                cbCard.setChecked(true);
                break;
            case 4://余额
                cbBalance.setChecked(true);
                break;
            case 8:
                cbMyt.setChecked(true);
        }
    }


    @Subscribe(
            tags = {
                    @Tag("TAG_WECHATPAY_STATUS")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onWechatPayResult(Integer errCode) {
        // Results that arrive while the presenter has no WeChat payment in progress are dropped.
        if (!getPresenter().isWechatPaying()) {
            return;
        }
        LogUtils.e("onWechatPayResult errCode=" + errCode);
        // Code 0 does not mark success here; it asks the presenter for the payment result. -2
        // (cancel) and -1 (failure) close with a toast, and any other code closes without one.
        if (errCode == 0) {
            getPresenter().getPayResult();
            showToast(getResources().getString(R.string.pay_success));
        } else if (errCode == -2) {
            payFailed();
            showToast(getResources().getString(R.string.pay_cancel));
        } else if (errCode == -1) {
            payFailed();
            showToast(getResources().getString(R.string.pay_fail));
        } else {
            payFailed();
        }
    }


    @Subscribe(
            tags = {
                    @Tag("TAG_BALANCE_PAY")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onBalancePay(String password) {
        // Receives the password entered in PayPasswordFragment and lets the presenter make the
        // balance payment.
        getPresenter().payBalance(password);
    }

    @Subscribe(
            tags = {
                    @Tag("TAG_ONECARD_PAY")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onOneCardPay(String password) {
        getPresenter().payOneCard(password);
    }

    @Subscribe(
            tags = {
                    @Tag("TAG_MYT_PAY")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onMytPay(String password) {
        getPresenter().payMyt(password);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only asks the presenter to cancel the payment; super is skipped, so this
        // method does not close the screen on its own.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            getPresenter().cancelPay();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(
            tags = {
                    @Tag("TAG_ORDER_ONECARD_SEL")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onOneCardSel(OneCardModel oneCardModel) {
        // Stores the card chosen in the card chooser and redraws the card section to match its
        // balance and discount.
        getPresenter().setSelOneCard(oneCardModel);
        showSelOneCard();
    }

    @Subscribe(
            tags = {
                    @Tag("TAG_ONECART_REFRESH")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onOneCardOpen(Boolean isSuccess) {
        // Reloads the one-card list for this order after a card is opened; the presenter's result
        // arrives again through showOneCard.
        getPresenter().getOrderOneCardList(orderNo, false);
    }

    @Subscribe(
            tags = {
                    @Tag("TAG_SETTING_PAYPWD")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onSettingPWD(String s){
        // Tells the presenter that a pay password has now been set, so the payment waiting on
        // toSetPayPwd can continue.
        getPresenter().setPayPassword();
    }
}
