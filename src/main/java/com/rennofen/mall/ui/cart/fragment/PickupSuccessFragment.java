/*
 * Shows a dialog with the pickup code and order number that the caller passed in, and closes it
 * from its close view. newInstance or newInstance19 stores both strings in the arguments bundle.
 * initView wires the close tap, and initData reads the bundle into the two text views with their
 * labels.
 */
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

/**
 * Dialog telling the user that a self-pickup order was picked up, with its pickup code and order
 * number.
 */
public class PickupSuccessFragment extends BaseDialogFragment {

    /**
     * Stores both values as fragment arguments, so they come back when the fragment is recreated
     * from saved state.
     */
    public static PickupSuccessFragment newInstance(String goodsOrderNo, String pickupCode) {
        PickupSuccessFragment fragment = new PickupSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsOrderNo", goodsOrderNo);
        bundle.putString("pickupCode", pickupCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same dialog, opened from the order details screens.
     */
    public static PickupSuccessFragment newInstance19(String goodsOrderNo, String pickupCode) {
        return newInstance(goodsOrderNo, pickupCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pickup_success;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain BasePresenter is enough, because the dialog never calls its presenter.
        return new BasePresenter<>();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mRootView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments, both texts keep whatever the layout sets. A missing or null value
        // shows an empty string after its label; for example, a null pickupCode shows "取货码："
        // alone.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        ((TextView) mRootView.findViewById(R.id.tv_pickup_no)).setText("取货码：" + arguments.getString("pickupCode", ""));
        ((TextView) mRootView.findViewById(R.id.tv_order_no)).setText("订单号：" + arguments.getString("goodsOrderNo", ""));
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }
}
