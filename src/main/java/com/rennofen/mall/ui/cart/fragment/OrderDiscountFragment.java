package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.cart.OrderGenerateModel;
import com.rennofen.mall.util.ViewUtils;

/**
 * Dialog choosing one shop's platinum card discount: use it (discount type 1, up to the shop's
 * share of the remaining balance) or not (type 2). The choice goes back in the dismiss bundle as
 * "discountType" and "discountMoney"; closing without a choice gives no bundle.
 */
public class OrderDiscountFragment extends BaseDialogFragment {

    TextView tvDiscountUse;
    TextView tvDiscountNo;
    private double balance;
    private OrderGenerateModel.ShopCartListBean shopCartListBean;

    /**
     * The shop bean is not Serializable, so it is held by the fragment rather than its arguments.
     */
    public static OrderDiscountFragment newInstance(double balance, OrderGenerateModel.ShopCartListBean shopCartListBean,
                                                    OnDismissListener onDismissListener) {
        OrderDiscountFragment fragment = new OrderDiscountFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("balance", balance);
        fragment.setArguments(bundle);
        fragment.shopCartListBean = shopCartListBean;
        fragment.setOnDismissListener(onDismissListener);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_discount;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tvDiscountUse = (TextView) mRootView.findViewById(R.id.tv_discount_use);
        tvDiscountNo = (TextView) mRootView.findViewById(R.id.tv_discount_no);
        mRootView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both the balance and the shop bean are required. Without either, the dialog closes at
        // once and no result bundle is sent.
        if (getArguments() == null || shopCartListBean == null) {
            dismiss();
            return;
        }
        balance = getArguments().getDouble("balance");
        // A shop already using the discount keeps its amount; otherwise it may take the balance.
        final double money = shopCartListBean.getBjDiscountMoney() > 0 ? shopCartListBean.getBjDiscountMoney() : balance;
        // A missing or empty discount list leaves the label without a name prefix. Only the first
        // entry's name is used.
        String name = shopCartListBean.getDiscountList() != null && shopCartListBean.getDiscountList().size() > 0
                ? shopCartListBean.getDiscountList().get(0).getDiscountName() : "";
        tvDiscountUse.setText(name + getString(R.string.discount_type) + "¥" + ViewUtils.formatTwoDecimalsDown(money));
        // With nothing to apply, the use option is disabled, so choose(1, 0) is not sent from it.
        tvDiscountUse.setEnabled(money > 0);
        // Activated marks the shop's current choice. A discountType other than 1 or 2 leaves
        // neither option marked.
        tvDiscountUse.setActivated(shopCartListBean.getDiscountType() == 1);
        tvDiscountNo.setActivated(shopCartListBean.getDiscountType() == 2);
        tvDiscountUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(1, money);
            }
        });
        tvDiscountNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining always reports an amount of 0, whatever the shop held before.
                choose(2, 0);
            }
        });
    }

    /**
     * Both keys are always written, so the dismiss listener can read them without defaults.
     */
    private void choose(int discountType, double discountMoney) {
        Bundle result = new Bundle();
        result.putInt("discountType", discountType);
        result.putDouble("discountMoney", discountMoney);
        dismiss(result);
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }
}
