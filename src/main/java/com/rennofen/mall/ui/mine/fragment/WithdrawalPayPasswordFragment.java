/*
 * Shows a top dialog where the user enters a pay password to confirm a withdrawal of the balance
 * given to newInstance. The balance travels through the fragment arguments and is read back in
 * initData to fill the amount label, while initView wires the password input and the
 * forget-password link. Finishing the input posts the entered password on RxBus under
 * "TAG_WITHDRAWAL" and closes the dialog, so whichever subscriber listens on that tag acts on it.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.weight.PayPsdInputView;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @describe 提现密码输入
 */
public class WithdrawalPayPasswordFragment extends BaseTopDialogFragment {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_balancevalue)
    TextView tvBalancevalue;
    @BindView(R.id.input_psd)
    PayPsdInputView inputPsd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    String balance;

    /**
     * Stores the balance under the "balance" argument key that initData reads back; a null balance
     * is stored as is.
     */
    public static WithdrawalPayPasswordFragment newInstance(String balance) {
        WithdrawalPayPasswordFragment fragment = new WithdrawalPayPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("balance", balance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Sets the same soft input mode on the dialog window and on the host activity window;
        // getDialog() and getActivity() must both be non-null whenever this runs.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.fragment_withdrawal_paypassword;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Only inputFinished acts; the mismatch and match callbacks are left empty.
        inputPsd.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {
                RxBus.get().post("TAG_WITHDRAWAL", inputPsd);
                dismiss();
            }
        });
        tvForgetPwd.setOnClickListener(new ForgetPwdClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments there is no balance to show, so the dialog closes and the amount label
        // is left untouched.
        if (bundle == null) {
            dismiss();
            return;
        }
        balance = bundle.getString("balance");
        // The balance fills the format argument of withdrawal_amount; it is null if the arguments
        // lacked the "balance" key.
        tvBalancevalue.setText(getString(R.string.withdrawal_amount, balance));
    }

}
