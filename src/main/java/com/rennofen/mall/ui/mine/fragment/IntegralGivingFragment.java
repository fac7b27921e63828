/*
 * Shows a bottom dialog for giving points to another user by phone number. newInstance stores the
 * balance in the arguments and the callback directly on the fragment. initData then reads the
 * balance and displays it, and initView attaches the listeners. The amount field is watched, so an
 * entry above the balance is replaced with the balance. Close and submit taps go to
 * CloseClickListener and SubmitClickListener, which read this fragment's package-visible fields.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BeautyCardGivingContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.blankj.utilcode.util.SpanUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class IntegralGivingFragment extends BaseDialogFragment implements BeautyCardGivingContract.View {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_integral)
    EditText et_integral;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Set only by newInstance and not stored in the arguments; SubmitClickListener skips the
     * callback when it is null.
     */
    GivePayListener payListener;
    int balance;
    /**
     * Last amount the watcher accepted, used to ignore text changes that repeat it.
     */
    int integral = 1;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static IntegralGivingFragment newInstance(int balance, GivePayListener payListener) {
        IntegralGivingFragment fragment = new IntegralGivingFragment();
        fragment.payListener = payListener;
        fragment.setShowBottom(true);
        Bundle bundle = new Bundle();
        bundle.putInt("balance", balance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        iv_close.setOnClickListener(new CloseClickListener(this));
        et_integral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left alone, so the user can clear it before typing.
                if (s.toString().isEmpty()) {
                    return;
                }
                // Text that does not parse as an int, such as a value past int range, resets the
                // field to 1 through setIntegral.
                int num = 1;
                try {
                    num = Integer.valueOf(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    setIntegral(1);
                }
                // With balance 50, typing 80 stores 80 and rewrites the text as 50; the watcher
                // then runs again, stores 50 and stops because 50 is not above the balance.
                if (num == integral) return;
                integral = num;
                if (integral > balance) {
                    et_integral.setText("" + balance);
                    return;
                }
            }
        });
        btn_submit.setOnClickListener(new SubmitClickListener(this));
    }

    public void setIntegral(int integral) {
        et_integral.setText("" + integral);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args;
        args = getArguments();
        if (args == null) {
            return;
        }
        // A missing key gives a balance of 0, so any positive amount counts as over the limit.
        balance = args.getInt("balance", 0);
        SpanUtils.with(tv_card_num)
                .append("您当前有").append(String.valueOf(balance))
                .setForegroundColor(getResources().getColor(R.color.color_C8A063))
                .append("积分")
                .create();
    }

    public BeautyCardGivingContract.Presenter newPresenter() {
        return new BeautyCardGivingContract.Presenter();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integral_giving;
    }


    /**
     * Receives the target mobile, the amount to give and the current balance once
     * SubmitClickListener has validated them.
     */
    public interface GivePayListener {
        void showPsw(String mobile, long giftMount, int cardPrice);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorType, String errorMsg) {

    }
}
