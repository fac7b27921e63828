/*
 * Shows a password-entry dialog for confirming a payment and hands the entered password to other
 * code over RxBus. The three factories differ in arguments: amounts with an event tag, amounts
 * without one, or no amounts at all. initData reads the arguments, fills or hides the amount row,
 * picks a balance label by tag and focuses the input. When the input reports a finished password,
 * the keyboard is hidden, the password is posted on the event tag or on TAG_BALANCE_PAY, and the
 * dialog closes.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.ui.mine.activity.SettingPayWordActivity;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.PayPsdInputView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 描述：支付密码DialogFragment
 */
public class PayPasswordFragment extends BaseTopDialogFragment {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_payvalue)
    TextView tvPayvalue;
    @BindView(R.id.tv_balancevalue)
    TextView tvBalancevalue;
    @BindView(R.id.input_psd)
    PayPsdInputView inputPsd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;

    /**
     * Amount due, shown formatted in tvPayvalue when hasInfo is true.
     */
    private double payPrice;
    /**
     * Available balance, shown formatted in tvBalancevalue with a label chosen by eventTag.
     */
    private double useablePrice;
    /**
     * Set true by both amount factories and false by the no-argument one; decides whether llMoney
     * is shown.
     */
    private boolean hasInfo;
    /**
     * RxBus tag for the entered password. It is null for the two factories that take no tag, which
     * sends the password to TAG_BALANCE_PAY.
     */
    private String eventTag;

    public static PayPasswordFragment newInstance(final double payPrice, final double useablePrice,String eventTag) {
        PayPasswordFragment payPasswordFragment = new PayPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("payPrice", payPrice);
        bundle.putDouble("useablePrice", useablePrice);
        bundle.putBoolean("hasInfo", true);
        bundle.putString("eventTag",eventTag);
        payPasswordFragment.setArguments(bundle);
        return payPasswordFragment;
    }
    /**
     * With no eventTag, the password goes to TAG_BALANCE_PAY and the balance uses the
     * balance_value2 label.
     */
    public static PayPasswordFragment newInstance(final double payPrice, final double useablePrice) {
        PayPasswordFragment payPasswordFragment = new PayPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("payPrice", payPrice);
        bundle.putDouble("useablePrice", useablePrice);
        bundle.putBoolean("hasInfo", true);
        payPasswordFragment.setArguments(bundle);
        return payPasswordFragment;
    }

    /**
     * No amounts are stored, so initData reads 0.0 for both but hides the row, and they are never
     * shown.
     */
    public static PayPasswordFragment newInstance() {
        PayPasswordFragment payPasswordFragment = new PayPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasInfo", false);
        payPasswordFragment.setArguments(bundle);
        return payPasswordFragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        // Soft-input mode is set so the layout resizes for the keyboard and the keyboard starts
        // hidden. Because this runs inside getLayoutId, getDialog() and getActivity() must both be
        // non-null when it is called.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The same mode is applied to the host activity's window as well as the dialog's.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return R.layout.fragment_paypassword;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        inputPsd.setComparePassword(new PayPsdInputView.onPasswordListener() {
            // onDifference and onEqual are left empty; only inputFinished drives the payment flow.
            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }
            @Override
            public void onEqual(String psd) {

            }
            @Override
            public void inputFinished(String password) {
                KeyboardUtils.hideSoftInputByToggle(getContextActivity());
                // StringUtils.isEmpty treats null and an empty string alike, so both send the
                // password to TAG_BALANCE_PAY.
                if(StringUtils.isEmpty(eventTag)) {
                    RxBus.get().post("TAG_BALANCE_PAY", password);
                }else{
                    RxBus.get().post(eventTag, password);
                }
                // The dialog closes only after the password has been posted.
                dismiss();
            }
        });
        // Hides the keyboard whenever the base class reports a dismissal, not only after a
        // finished password.
        setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss(Bundle bundle) {
                KeyboardUtils.hideSoftInputByToggle(getContextActivity());
            }
        });
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the dialog closes at once instead of showing an empty form.
        if(null == bundle) {
            dismiss();
            return;
        }
        hasInfo = bundle.getBoolean("hasInfo");
        payPrice = bundle.getDouble("payPrice");
        useablePrice = bundle.getDouble("useablePrice");
        // Null when built by the two factories that take no tag.
        eventTag=bundle.getString("eventTag");
        if (hasInfo) {
            llMoney.setVisibility(View.VISIBLE);
            // Both amounts go through formatTwoDecimalsDown before being placed into their string
            // resources.
            tvPayvalue.setText(getString(R.string.pay_value, ViewUtils.formatTwoDecimalsDown(payPrice)));
            // The balance label follows the tag: TAG_ONECARD_PAY and TAG_MYT_PAY each get their
            // own string, and any other tag, or none, uses balance_value2. The same tag decides
            // where the password is posted.
            if("TAG_ONECARD_PAY".equals(eventTag)){
                tvBalancevalue.setText(getString(R.string.balance_value_onecard, ViewUtils.formatTwoDecimalsDown(useablePrice)));
            }else if("TAG_MYT_PAY".equals(eventTag)){
                tvBalancevalue.setText(getString(R.string.balance_value_myt, ViewUtils.formatTwoDecimalsDown(useablePrice)));
            }else{
                tvBalancevalue.setText(getString(R.string.balance_value2, ViewUtils.formatTwoDecimalsDown(useablePrice)));
            }

        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the dialog's height is the same
            // with or without amounts.
            llMoney.setVisibility(View.INVISIBLE);
        }

        // Shows the keyboard and moves focus into the password field so typing can start at once.
        KeyboardUtils.showSoftInput(getContextActivity());
        inputPsd.setFocusable(true);
        inputPsd.setFocusableInTouchMode(true);
        inputPsd.requestFocus();
        inputPsd.findFocus();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A bare MvpBasePresenter is enough because the fragment never uses its presenter and
        // talks only through RxBus.
        return new MvpBasePresenter();
    }

    @OnClick(R.id.tv_forget_pwd)
    public void onClick(View v) {
        // Opens the pay-password settings screen while this dialog stays open.
        ActivityUtils.startActivity(SettingPayWordActivity.class);
    }
}
