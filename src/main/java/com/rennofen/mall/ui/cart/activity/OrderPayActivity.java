/*
 * Drives the checkout screen where an already placed order is paid. initData reads the order
 * number, amounts and integral flags from the launching Intent, passes the flags to the presenter
 * and asks it for the order's card and balance data. The presenter answers through the View
 * callbacks, which show or hide each payment row and its balance and discount text. The chosen
 * method is kept in payType and mirrored by at most one ticked checkbox, and the pay button sends
 * it to createPayRecord. Password entry, WeChat outcomes and card changes come back as RxBus
 * events that forward to the presenter.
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
import com.rennofen.mall.contract.cart.OrderPayContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.EBookWxResultModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.cart.OrderOneCardModel;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.ui.cart.fragment.OrderOneCardFragment;
import com.rennofen.mall.ui.cart.fragment.PayPasswordFragment;
import com.rennofen.mall.ui.mine.activity.OneCardOpenActivity;
import com.rennofen.mall.ui.mine.activity.SettingPayWordActivity;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kongzue.dialog.v2.SelectDialog;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单结算
 */
public class OrderPayActivity extends BaseTopActivity implements OrderPayContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_amount_payable)
    TextView tvAmountPayable; //应付金额

    @BindView(R.id.ll_wechat)
    LinearLayout llWechat; //微信 布局
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat; //微信 选择

    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay; //支付宝 布局
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay; //支付宝 选择

    @BindView(R.id.ll_unionpay)
    LinearLayout llUnionpay; //银联 布局
    @BindView(R.id.cb_unionpay)
    CheckBox cbUnionpay; //银联 选择

    @BindView(R.id.ll_balance)
    LinearLayout llBalance; //余额 布局
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;

    @BindView(R.id.ll_recharge_balance)
    LinearLayout llRechargeBalance; //充值余额 布局

    @BindView(R.id.ll_card_all)
    LinearLayout llCardAll; //卡 整体
    @BindView(R.id.cb_card)
    CheckBox cbCard; //卡 选择
    @BindView(R.id.ll_card_info)
    LinearLayout llCardInfo; //有卡
    @BindView(R.id.tv_card_pay_info)
    TextView tvCardPayInfo;
    @BindView(R.id.tv_card_yh_info)
    TextView tvCardYhInfo; //折扣优惠
    @BindView(R.id.ll_recharge_card)
    LinearLayout llRechargeCard;//充值 卡布局
    @BindView(R.id.tv_card_yh)
    TextView tvCardYh;
    @BindView(R.id.ll_card_pay)
    LinearLayout llCardPay; //卡支付布局
    @BindView(R.id.tv_card_pay)
    TextView tvCardPay;  //卡支付
    @BindView(R.id.tv_card_balance)
    TextView tvCardBalance;
    @BindView(R.id.tv_card_discount)
    TextView tvCardDiscount; //卡优惠
    @BindView(R.id.ll_card)
    LinearLayout llCard; //一卡通布局
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_card_tj)
    TextView tvCardTj;
    @BindView(R.id.tv_order)
    TextView tvOrder; //订单编号

    @BindView(R.id.ll_myt)
    LinearLayout llMyt;
    @BindView(R.id.cb_myt)
    CheckBox cbMyt;
    @BindView(R.id.tv_myt)
    TextView tvMyt;
    @BindView(R.id.tv_myt_yh_info)
    TextView tvMytYhInfo; //折扣优惠
    @BindView(R.id.tv_myt_balance)
    TextView tvMytBalance;
    @BindView(R.id.tv_myt_pay)
    TextView tvMytPay;  //卡支付
    @BindView(R.id.iv_myt)
    ImageView ivMyt;
    @BindView(R.id.tv_myt_tj)
    TextView tvMytTj;

    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.bt_pay)
    Button btPay;  //立即付款

    @BindView(R.id.ll_integral)
    LinearLayout llIntegral ;
    @BindView(R.id.tv_integarl_payable)
    TextView tvIntegarlPayable;
    @BindView(R.id.ll_integral_price)
    LinearLayout llIntegralPrice ;
    @BindView(R.id.tv_integarl_count)
    TextView tvIntegarlCount;

    /**
     * Shown in tvOrder and passed to every presenter call that targets this order, including the
     * card list reload after a card is opened.
     */
    private String orderNo;
    /**
     * Starts from the Intent and is replaced by showPayPriceCredits, so every later balance
     * comparison and discount figure uses the latest amount due.
     */
    private double totalPrice;
    /**
     * Shipping part of totalPrice; it is subtracted before card discounts are worked out, so
     * discounts apply to goods money only.
     */
    private double freightPrice;

    private boolean integralGoods; //是否是积分商品
    private int payIntegral; // 应付积分

    private int orderType ; //订单类型

    /**
     * Stays 0 until the user picks a method, and the pay button sends whatever value it holds;
     * besides 1 to 4, selectPayType also handles 8 for the MYT card and 9 and 10, which tick the
     * WeChat and Alipay boxes.
     */
    private int payType = 0; //支付方式 1微信 2支付宝 3一卡通 4余额

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Every getPresenter() call in this class casts the result to OrderPayContract.Presenter,
        // so newPresenter must keep returning that type.
        return newPresenter();
    }

    @NonNull
    public OrderPayContract.Presenter newPresenter() {
        return new OrderPayContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action 1 cancels the payment through the presenter, the same path the
                // Back key takes in onKeyDown.
                if (action == 1){
                    ((OrderPayContract.Presenter) getPresenter()).cancelPay();
                }
            }
        });
        // Hides every payment row so that none appears before the presenter reports through
        // showPayType which methods this order allows.
        showPayType(false, false, false, false, false);
        Map<String, Object> map = new HashMap<>();//创建map对象
        map.put("phone", UserSpHelper.getUser().getMobile());
        // Logs an analytics event carrying the user's mobile number; this dereferences the stored
        // user, so a signed-in user is expected here.
        UAppUtil.logEvent(this, "009", map);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without an Intent or extras there is no order to pay, so the screen closes at once and
        // nothing is requested from the presenter.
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
        orderNo = bundle.getString("orderNo");
        // Bundle.getDouble and getInt return 0 for a missing key, so an absent freightPrice means
        // nothing is excluded from the discount base.
        totalPrice = bundle.getDouble("totalPrice");
        freightPrice = bundle.getDouble("freightPrice");

        integralGoods = bundle.getBoolean("isIntegralGoods",false);
        payIntegral = bundle.getInt("payIntegral");
        orderType = bundle.getInt("orderType");

        // Touches only the integral rows, so it can run before the amount text is set.
        updateIntegralView();

        tvOrder.setText(orderNo);
        // The amount is shown at once from the Intent; the presenter flags that follow are set
        // before doGetOrderOneCardList so the first fetch already knows the order kind, and this
        // first load passes true while the reload in onOneCardOpen passes false.
        tvAmountPayable.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(totalPrice)));
        //设置参数
        ((OrderPayContract.Presenter) getPresenter()).setIntegralGoods(integralGoods);
        ((OrderPayContract.Presenter) getPresenter()).setOrderType(orderType);
        ((OrderPayContract.Presenter) getPresenter()).doGetOrderOneCardList(orderNo, true);
    }


    //更新积分商城UI
    private void updateIntegralView(){
        // For ordinary goods nothing is changed; showPayPriceCredits calls this again so the
        // integral figures follow a recalculated price.
        if (integralGoods){
            llIntegral.setVisibility(View.VISIBLE);
            tvIntegarlPayable.setText(String.valueOf(payIntegral));

            llIntegralPrice.setVisibility(View.VISIBLE);
            tvIntegarlCount.setText(getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(totalPrice)));
        }
    }

    /**
     * One handler serves both each checkbox and its surrounding row, so tapping either selects the
     * same method.
     */
    @OnClick({R.id.ll_card_info, R.id.ll_recharge_card, R.id.cb_wechat,R.id.cb_alipay,
            R.id.ll_wechat, R.id.ll_alipay, R.id.cb_unionpay,
            R.id.bt_pay,R.id.cb_balance, R.id.ll_balance,R.id.cb_card,R.id.ll_card_pay,
            R.id.ll_myt, R.id.cb_myt})
    public void onCheckedChanged(View view) {
        switch (view.getId()) {
            case R.id.cb_wechat:
            case R.id.ll_wechat: //微信
                // The WeChat and Alipay codes come from the presenter instead of constants;
                // selectPayType ticks cbWechat for 1 or 9 and cbAlipay for 2 or 10.
                selectPayType(((OrderPayContract.Presenter) getPresenter()).getPayTypeWx());
                break;
            case R.id.cb_alipay:
            case R.id.ll_alipay: //支付宝
                selectPayType(((OrderPayContract.Presenter) getPresenter()).getPayTypeAli());
                break;
            case R.id.ll_balance: //余额
                // The balance row first compares the member's usable balance with totalPrice and
                // stops with a toast when it is short, e.g. 50.00 usable against 80.00 due;
                // otherwise it falls through into the cb_balance case and selects code 4.
                if (((OrderPayContract.Presenter) getPresenter()).orderInfoModel.getMemberBalance().getUsableBalance() < totalPrice){
                    showToast(getString(R.string.balance_not));
                    return;
                }
            // Reached both from the checkbox and by fall-through from ll_balance; showCardBalance
            // hides this checkbox when the balance cannot cover the order.
            case R.id.cb_balance:
                selectPayType(4);
                break;
            case R.id.cb_card:
            case R.id.ll_card_pay: //卡支付
                // Code 3 pays with whichever one-card the presenter holds as selected, the one
                // drawn by updateOneCardView.
                selectPayType(3);
                break;
            case R.id.cb_myt:
            case R.id.ll_myt:
                // Code 8 is the card whose row showMyt prepares.
                selectPayType(8);
                break;
            // Opens the card picker with the member's cards, the current selection, the amount and
            // the order flags; onOneCardSel below listens on TAG_ORDER_ONECARD_SEL to take a
            // chosen card.
            case R.id.ll_card_info: {
                //查看一卡通列表
                OrderOneCardFragment.newInstance(((OrderPayContract.Presenter) getPresenter()).orderInfoModel.getMemberOneCardList(),
                        ((OrderPayContract.Presenter) getPresenter()).getSelOneCard(), totalPrice,
                        orderType, ((OrderPayContract.Presenter) getPresenter()).isAmkIntegral())
                        .show(getSupportFragmentManager());
            }
                break;
            // Opens the card opening screen; onOneCardOpen reloads the card list when
            // TAG_ONECART_REFRESH arrives.
            case R.id.ll_recharge_card: {
                //充值一卡通
                ActivityUtils.startActivity(getContextActivity(), OneCardOpenActivity.class);
            }
                break;
            // If no method was picked, payType is still 0 and that is what the presenter receives.
            case R.id.bt_pay: {
                //确认支付
                ((OrderPayContract.Presenter) getPresenter()).createPayRecord(payType, orderNo, totalPrice,integralGoods);
                //埋点
                Map<String, Object> map = new HashMap<>();//创建map对象
                map.put("phone", UserSpHelper.getUser().getMobile());
                // Only codes 1 to 4 get a payType label in the analytics map; 8, 9 and 10 are
                // logged with the phone number alone.
                if (payType == 1) {
                    map.put("payType", "微信");
                } else if (payType == 2) {
                    map.put("payType", "支付宝");
                } else if (payType == 3) {
                    map.put("payType", "一卡通");
                } else if (payType == 4) {
                    map.put("payType", "余额");
                }
                UAppUtil.logEvent(this, "030", map); //确定支付
            }
                break;

        }
    }

    @Override
    public void showPayPriceCredits(double payPrice, int payIntegral) {
        // Only the integral rows and the amount text are redrawn here; the card and balance rows
        // keep their text until their own callbacks run again, which then compare against this new
        // totalPrice.
        this.totalPrice = payPrice;
        this.payIntegral = payIntegral;

        updateIntegralView();
        //刷新数据UI
        tvAmountPayable.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(this.totalPrice)));
    }

    /**
     * A balance equal to totalPrice counts as enough; with 50.00 against 80.00 the recharge link
     * replaces the checkbox.
     */
    @Override
    public void showCardBalance(double cardBalance) {
        tvBalance.setText(getString(R.string.balance_value, ViewUtils.formatTwoDecimalsDown(cardBalance)));
        //余额不足 跳转充值
        if (cardBalance < totalPrice) {
            llRechargeBalance.setVisibility(View.VISIBLE);
            cbBalance.setVisibility(View.GONE);
        } else {
            cbBalance.setVisibility(View.VISIBLE);
            llRechargeBalance.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOneCard(List<OneCardModel> list) {
        // With no cards the whole card block is hidden, while the recharge row and tvCardYh are
        // prepared inside it; tvCardYh is hidden again when the presenter's isDiscountOneCard is
        // false.
        if (CollectionUtils.isEmpty(list)) {
            llCardAll.setVisibility(View.GONE);
            llCardInfo.setVisibility(View.GONE);
            cbCard.setVisibility(View.GONE);
            llRechargeCard.setVisibility(View.VISIBLE);
            tvCardYh.setVisibility(View.VISIBLE);
            if (!((OrderPayContract.Presenter) getPresenter()).isDiscountOneCard) {
                tvCardYh.setVisibility(View.GONE);
            }
        } else {
            // Only cards with status 2 count: their balances are summed, and the first of them
            // with isBinding 1 becomes the selection when the presenter has none, so a card picked
            // earlier survives reloads. Example: A status 2, unbound, 30.00 and B status 2, bound,
            // 0.00 give B selected and a total of 30.00, so the block stays.
            double totalBalance = 0.0;
            //默认选中可用的卡
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStatus() == 2) {
                    if (list.get(i).getIsBinding() == 1 && ((OrderPayContract.Presenter) getPresenter()).getSelOneCard() == null)
                        ((OrderPayContract.Presenter) getPresenter()).setSelOneCard(list.get(i));
                    totalBalance += list.get(i).getBalance();
                }
            }
            // Draws the selection before the visibility check, so the inner rows are current even
            // when the block is then hidden.
            updateOneCardView();
            // The block is hidden when no bound usable card was picked or the counted balances sum
            // to exactly zero.
            if (((OrderPayContract.Presenter) getPresenter()).getSelOneCard() == null || totalBalance == 0) {
                llCardAll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMyt(OrderOneCardModel.MemberMerryCard memberMerryCard) {
        // The MYT row stays only for a card that exists, has status 2 and a non-zero balance; any
        // other case hides the whole row.
        if (memberMerryCard!=null && memberMerryCard.getStatus() == 2 && memberMerryCard.getBalance() != 0) {
            tvCardYh.setVisibility(View.GONE);
            tvMytBalance.setVisibility(View.GONE);
            // A discount factor of 1 or more gives no saving, so its text is hidden.
            if (memberMerryCard.getDiscount() >= 1) {
                tvMytYhInfo.setVisibility(View.GONE);
            } else {
                double goodsMoney = totalPrice - freightPrice; //除去运费
                // The saving is taken on goods only: totalPrice 110.00, freight 10.00 and factor
                // 0.8 give goodsMoney 100.00 and a saving of 20.00, and the factor is shown
                // multiplied by ten, here "8.0".
                double discountAmount = goodsMoney - memberMerryCard.getDiscount() * goodsMoney;
                tvMytYhInfo.setText(tvMytYhInfo.getResources().getString(R.string.pay_discounts_myt,
                        String.valueOf(memberMerryCard.getDiscount() * 10),
                        ViewUtils.formatTwoDecimalsDown(discountAmount))); //拼装
                tvMytYhInfo.setVisibility(View.VISIBLE);
            }
            // A balance below totalPrice replaces the balance text with the shortage message,
            // removes the checkbox and the saving, and shows the balance in tvMytBalance instead;
            // an equal balance counts as enough.
            if (totalPrice > memberMerryCard.getBalance()) {
                tvMyt.setText(getString(R.string.balance_not));
                cbMyt.setVisibility(View.GONE);
                tvMytYhInfo.setVisibility(View.GONE);
                tvMytBalance.setVisibility(View.VISIBLE);
                tvMytBalance.setText(getString(R.string.balance_value, ViewUtils.formatTwoDecimalsDown(memberMerryCard.getBalance())));
            } else {
                tvMyt.setText(getString(R.string.balance_value, ViewUtils.formatTwoDecimalsDown(memberMerryCard.getBalance())));
                cbMyt.setVisibility(View.VISIBLE);
            }
            // When the presenter's isDiscountMerry is false the saving is hidden whatever was
            // decided above.
            if (!((OrderPayContract.Presenter) getPresenter()).isDiscountMerry) {
                tvMytYhInfo.setVisibility(View.GONE);
            }
        } else {
            llMyt.setVisibility(View.GONE);
        }
    }

    private void updateOneCardView() {
        // With no selected card the recharge entry replaces the card details and checkbox.
        if (((OrderPayContract.Presenter) getPresenter()).getSelOneCard() == null) {
            llCardInfo.setVisibility(View.GONE);
            cbCard.setVisibility(View.GONE);
            llRechargeCard.setVisibility(View.VISIBLE);
            tvCardYh.setVisibility(View.VISIBLE);
        } else {
            llCardInfo.setVisibility(View.VISIBLE);
            cbCard.setVisibility(View.VISIBLE);
            llRechargeCard.setVisibility(View.GONE);
            tvCardYh.setVisibility(View.GONE);
            tvCardPayInfo.setText(((OrderPayContract.Presenter) getPresenter()).getSelOneCard().getTypeOneCard().getCardTypeName());
            // The card type's discount factor is shown times ten, as in showMyt, so 0.9 appears as
            // "9.0".
            tvCardYhInfo.setText(getString(R.string.pay_discounts_one_card,
                    String.valueOf(((OrderPayContract.Presenter) getPresenter()).getSelOneCard().getTypeOneCard().getDiscount() * 10)));
            // A balance equal to totalPrice counts as enough; a lower one shows the shortage text
            // instead of the balance.
            if (totalPrice > ((OrderPayContract.Presenter) getPresenter()).getSelOneCard().getBalance()) {
                tvCardBalance.setText(getString(R.string.balance_notfull));
            } else {
                tvCardBalance.setText(getString(R.string.pay_balance, ViewUtils.formatTwoDecimalsDown(((OrderPayContract.Presenter) getPresenter()).getSelOneCard().getBalance())));
            }
            // Same goods-only formula as showMyt: factor 0.9 on 100.00 of goods gives 10.00; a
            // factor of 1 gives 0, so the text turns INVISIBLE and keeps its space, while
            // isDiscountOneCard false removes it with GONE.
            double goodsMoney = totalPrice - freightPrice; //除去运费
            double discountAmount = goodsMoney - ((OrderPayContract.Presenter) getPresenter()).getSelOneCard().getTypeOneCard().getDiscount() * goodsMoney;
            if (discountAmount > 0) {
                tvCardDiscount.setVisibility(View.VISIBLE);
                tvCardDiscount.setText(getString(R.string.order_pay_discount) +
                        ViewUtils.formatTwoDecimalsDown(discountAmount));
            } else {
                tvCardDiscount.setVisibility(View.INVISIBLE);
            }
            if (!((OrderPayContract.Presenter) getPresenter()).isDiscountOneCard) {
                tvCardDiscount.setVisibility(View.GONE);
                tvCardYhInfo.setVisibility(View.GONE);
            }
        }
    }

    //支付成功
    @Override
    public void paySuccess(OrderGenerateResultModel resultModel) {
        // Posts on TAG_PAY_SUCCESS for other subscribers, then hands the result model and the
        // isAmkIntegral flag to PaySuccessActivity and finishes, so Back cannot return to the paid
        // order.
        RxBus.get().post("TAG_PAY_SUCCESS", "");
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", resultModel);
        bundle.putBoolean("isAmkIntegral" , ((OrderPayContract.Presenter) getPresenter()).isAmkIntegral());

        ActivityUtils.startActivity(bundle, this, PaySuccessActivity.class);
        finish();
    }

    //余额支付
    @Override
    public void payBalance(double payAmount, double balance) {
        // This form passes no bus tag, while the one-card and MYT forms name the tag whose
        // subscriber in this class forwards the entered password to the presenter.
        PayPasswordFragment.newInstance(payAmount, balance).show(getSupportFragmentManager());
    }

    @Override
    public void payOneCard(double payAmount, double balance) {
        // The password comes back on TAG_ONECARD_PAY to onOneCardPay, which calls
        // presenter.payOneCard.
        PayPasswordFragment.newInstance(payAmount, balance, "TAG_ONECARD_PAY").show(getSupportFragmentManager());
    }

    @Override
    public void payMyt(double payAmount, double balance) {
        // The password comes back on TAG_MYT_PAY to onMytPay, which calls presenter.payMyt.
        PayPasswordFragment.newInstance(payAmount, balance, "TAG_MYT_PAY").show(getSupportFragmentManager());
    }

    @Override
    public void toSetPayPwd() {
        // Confirming opens SettingPayWordActivity, declining does nothing beyond closing, and the
        // dialog may be cancelled; once a password is set, TAG_SETTING_PAYPWD lets onSettingPWD
        // refresh the presenter's password state.
        SelectDialog.show(
                this,
                getResources().getString(R.string.tips),
                getResources().getString(R.string.pay_no_pwd),
                getResources().getString(R.string.to_setting),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //去设置支付密码
                        ActivityUtils.startActivity(SettingPayWordActivity.class);
                        dialog.dismiss();
                    }
                },
                getResources().getString(R.string.no_setting),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }
        ).setCanCancel(true);
    }

    /**
     * False uses GONE so a hidden row takes no space; the union pay row is not controlled here.
     */
    @Override
    public void showPayType(boolean showWechat, boolean showAlipay, boolean showBalance, boolean showCard, boolean showMyt) {
        llWechat.setVisibility(showWechat ? View.VISIBLE : View.GONE);
        llAlipay.setVisibility(showAlipay ? View.VISIBLE : View.GONE);
        llBalance.setVisibility(showBalance ? View.VISIBLE : View.GONE);
        llCardAll.setVisibility(showCard ? View.VISIBLE : View.GONE);
        llMyt.setVisibility(showMyt ? View.VISIBLE : View.GONE);
    }

    /**
     * Clearing all six boxes first keeps at most one ticked; a code with no case, such as 0, is
     * still stored but leaves every box clear.
     */
    private void selectPayType(int payType) {
        this.payType = payType;

        cbWechat.setChecked(false);
        cbAlipay.setChecked(false);
        cbUnionpay.setChecked(false);
        cbBalance.setChecked(false);
        cbCard.setChecked(false);
        cbMyt.setChecked(false);

        switch (this.payType) {
            case 1: //微信
            case 9:
                cbWechat.setChecked(true);
                break;
            case 2: //支付宝
            case 10:
                cbAlipay.setChecked(true);
                break;
            case 3: //一卡通支付
                cbCard.setChecked(true);
                break;
            case 4: //余额支付
                cbBalance.setChecked(true);
                break;
            case 8:
                cbMyt.setChecked(true);
                break;
            default:
                break;
        }
    }

    //微信支付结果
    @Subscribe(
            tags = {
                    @Tag("TAG_WECHATPAY_STATUS")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onWechatPayResult(Integer errCode) {
        // A result arriving while the presenter reports no WeChat payment in progress is dropped.
        if (!((OrderPayContract.Presenter) getPresenter()).isWechatPaying()) {
            return;
        }
        LogUtils.e("onWechatPayResult errCode=" + errCode);

        // Code 0 asks the presenter for the order's payment result, -2 and -1 show cancel and
        // failure toasts, and any other code is only logged.
        if (errCode == 0) {
            ((OrderPayContract.Presenter) getPresenter()).getPayResult();
            showToast(getResources().getString(R.string.pay_success));
        } else if (errCode == -2) {
            showToast(getResources().getString(R.string.pay_cancel));
        } else if (errCode == -1) {
            showToast(getResources().getString(R.string.pay_fail));
        }
    }

    //EBook微信支付结果
    @Subscribe(
            tags = {
                    @Tag("TAG_EBOOK_WECHATPAY_STATUS")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onEBookWechatPayResult(EBookWxResultModel wechatPayResultModel) {
        if (!((OrderPayContract.Presenter) getPresenter()).isWechatPaying()) {
            return;
        }
        LogUtils.e("onEBookWechatPayResult errCode=" + wechatPayResultModel.getErrCode());
        // On success the presenter fetches the result; on failure the model's own error text is
        // preferred and the generic failure text is used when it is empty.
        if (wechatPayResultModel.isSuccessCode()) {
            ((OrderPayContract.Presenter) getPresenter()).getPayResult();
            showToast(getResources().getString(R.string.pay_success));
        } else {
            if (!StringUtils.isEmpty(wechatPayResultModel.getErrStr())) {
                showToast(wechatPayResultModel.getErrStr());
            } else {
                showToast(getResources().getString(R.string.pay_fail));
            }
        }
    }

    //余额支付
    @Subscribe(
            tags = {
                    @Tag("TAG_BALANCE_PAY")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onBalancePay(String pay_pwd) {
        ((OrderPayContract.Presenter) getPresenter()).payBalance(pay_pwd);
    }

    //一卡通支付
    @Subscribe(
            tags = {
                    @Tag("TAG_ONECARD_PAY")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onOneCardPay(String pay_pwd) {
        ((OrderPayContract.Presenter) getPresenter()).payOneCard(pay_pwd);
    }

    /**
     * Receives the password from the MYT password sheet; the balance and one-card subscribers
     * above do the same for their methods.
     */
    @Subscribe(
            tags = {
                    @Tag("TAG_MYT_PAY")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onMytPay(String pay_pwd) {
        ((OrderPayContract.Presenter) getPresenter()).payMyt(pay_pwd);
    }


    /**
     * For Back, cancelPay runs and super is not called, so the base class's key handling is
     * skipped for this key; every other key keeps the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //KEYCODE_BACK 对应的事件码
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ((OrderPayContract.Presenter) getPresenter()).cancelPay();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    //选择一卡通结果
    @Subscribe(
            tags = {
                    @Tag("TAG_ORDER_ONECARD_SEL")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onOneCardSel(OneCardModel oneCardModel) {
        ((OrderPayContract.Presenter) getPresenter()).setSelOneCard(oneCardModel);
        // Redraws the card section for the card just stored, so its balance check and saving are
        // recomputed against the current totalPrice.
        updateOneCardView();
    }

    //开通一卡通成功
    @Subscribe(
            tags = {
                    @Tag("TAG_ONECART_REFRESH")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onOneCardOpen(Boolean b) {
        ((OrderPayContract.Presenter) getPresenter()).doGetOrderOneCardList(orderNo, false);
    }

    //支付密码设置成功
    @Subscribe(
            tags = {
                    @Tag("TAG_SETTING_PAYPWD")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onSettingPWD(String pwd) {
        //刷新支付密码状态
        ((OrderPayContract.Presenter) getPresenter()).setPayPassword();
    }


}
