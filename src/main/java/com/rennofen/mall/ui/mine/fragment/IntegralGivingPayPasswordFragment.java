/*
 * Shows a dialog that takes a pay password to give points to a phone number. newInstance packs the
 * phone, the amount to give and the current balance into the fragment arguments. initData copies
 * them into fields, fills the two labels, and raises the keyboard on the password box. When the
 * box reports a complete entry, the listener hides the keyboard and asks the presenter to run
 * creditGive with the stored phone and amount. The view answers through paySuccess, which posts an
 * RxBus event and closes the dialog.
 */
package com.rennofen.mall.ui.mine.fragment;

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
import com.rennofen.mall.contract.mine.IntegralGivingContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.ui.mine.activity.SettingPayWordActivity;
import com.rennofen.mall.weight.PayPsdInputView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IntegralGivingPayPasswordFragment extends BaseTopDialogFragment implements IntegralGivingContract.View {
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
     * Amount of points to give; initData reads it from the arguments and the password listener
     * sends it to creditGive.
     */
    private long payPrice;
    private String phone;
    private long useablePrice;

    /**
     * Values travel in the arguments Bundle so they survive the fragment being recreated; the keys
     * must match the ones initData reads back.
     */
    public static IntegralGivingPayPasswordFragment newInstance(String phone,long payPrice, long useablePrice) {
        IntegralGivingPayPasswordFragment fragment = new IntegralGivingPayPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        bundle.putLong("payPrice", payPrice);
        bundle.putLong("useablePrice", useablePrice);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Sets the soft-input mode on both the dialog window and the host activity window, so the
        // keyboard starts hidden and the layout resizes when it opens. getDialog() and
        // getActivity() must be non-null when this runs, or these calls throw.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.fragment_paypassword;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        inputPsd.setComparePassword(new PayPsdInputView.onPasswordListener() {

            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {
                // The keyboard is hidden before the request goes out, and phone and payPrice are
                // the values initData stored from the arguments.
                KeyboardUtils.hideSoftInputByToggle(getContextActivity());
                ((IntegralGivingContract.Presenter) getPresenter()).creditGive(phone,inputPsd,payPrice);

            }
        });

        // Hides the keyboard on each dismissal, pairing with the showSoftInput call in initData.
        setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss(Bundle bundle) {
                KeyboardUtils.hideSoftInputByToggle(getContextActivity());
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        Bundle dataBundle = getArguments();
        // Without arguments there is nothing to give, so the dialog closes before any view is
        // filled.
        if (dataBundle == null) {
            dismiss();
            return;
        }
        phone = dataBundle.getString("phone");
        payPrice = dataBundle.getLong("payPrice");
        useablePrice = dataBundle.getLong("useablePrice");
        // tvPayvalue gets the current points and tvBalancevalue the amount to give, so 500 and 100
        // render as 当前积分：500 and 赠送积分：100.
        llMoney.setVisibility(View.VISIBLE);
        tvPayvalue.setText("当前积分：" + useablePrice);
        tvBalancevalue.setText("赠送积分：" + payPrice);
        // 弹出键盘
        KeyboardUtils.showSoftInput(getContextActivity());
        // Makes the password box focusable and gives it focus, so typed digits reach it once the
        // keyboard shows.
        inputPsd.setFocusable(true);
        inputPsd.setFocusableInTouchMode(true);
        inputPsd.requestFocus();
        inputPsd.findFocus();
    }


    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }


    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public IntegralGivingContract.Presenter newPresenter() {
        return new IntegralGivingContract.Presenter();
    }


    @Override
    public void paySuccess() {
        // Notifies any subscriber of the TAG_BALANCE_PAY tag with an empty payload, then closes
        // the dialog.
        RxBus.get().post("TAG_BALANCE_PAY", "");
        dismiss();
    }

    @OnClick(R.id.tv_forget_pwd)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                //忘记支付密码
                ActivityUtils.startActivity(SettingPayWordActivity.class);
                break;
            default:
                break;
        }
    }

}
