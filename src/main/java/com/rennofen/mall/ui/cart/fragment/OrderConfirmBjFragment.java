/*
 * Shows a dialog that summarizes three payment amounts and closes on confirm or on the close icon.
 * newInstance16 stores the amounts in the fragment arguments and sets the dismiss listener.
 * initView reads the amounts back, formats them to two decimals and fills the three text views.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.util.ViewUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class OrderConfirmBjFragment extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_pay_real)
    TextView tvPayReal;

    @BindView(R.id.tv_pay_bj)
    TextView tvPayBj;
    @BindView(R.id.tv_pay_balance)
    TextView tvPayBalance;
    @BindView(R.id.bt_sure)
    Button btSure;

    /**
     * Copies of the argument values, filled in initView; Bundle.getDouble gives 0.0 for a missing
     * key.
     */
    double payReal;
    double payBj;
    double payBalance;

    /**
     * The amounts are kept in the arguments Bundle, which the framework retains when it recreates
     * the fragment.
     */
    public static OrderConfirmBjFragment newInstance16(double payReal, double payBj, double payBalance,
                                                 OnDismissListener onDismissListener) {
        OrderConfirmBjFragment orderConfirmBjFragment = new OrderConfirmBjFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("payReal",payReal);
        bundle.putDouble("payBj",payBj);
        bundle.putDouble("payBalance",payBalance);
        orderConfirmBjFragment.setArguments(bundle);
        orderConfirmBjFragment.setOnDismissListener(onDismissListener);
        return orderConfirmBjFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orderconfirm_bj;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the method returns before any text or click listener is set.
        if(arguments == null)return;
        payReal = arguments.getDouble("payReal");
        payBj = arguments.getDouble("payBj");
        payBalance = arguments.getDouble("payBalance");
        // The real and balance amounts use the cart_money format, while payBj uses cut_money.
        tvPayReal.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(payReal)));
        tvPayBj.setText(getString(R.string.cut_money, ViewUtils.formatTwoDecimalsDown(payBj)));
        tvPayBalance.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(payBalance)));
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm dismisses with an empty Bundle, while the close icon below uses the
                // no-argument dismiss, so the two exits reach the base class through different
                // dismiss calls.
                dismiss(new Bundle());
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }
}
