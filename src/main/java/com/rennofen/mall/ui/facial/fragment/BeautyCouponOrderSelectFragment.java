/*
 * Lets the user pick one OrderCouponModel from a dialog list. newInstance puts the models into the
 * "list" argument. initView attaches CouponOrderAdapter over an empty list and sets the tap
 * handler, and initData copies the argument models into that list unchanged and refreshes it.
 * initData relies on the list and adapter created by initView. A tap hands the tapped model to
 * dismiss under the key "order".
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.facial.OrderCouponModel;
import com.rennofen.mall.ui.facial.adapter.CouponOrderAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeautyCouponOrderSelectFragment extends BaseDialogFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<OrderCouponModel> orderItems;
    private CouponOrderAdapter adapter;
    private List<OrderCouponModel> selectedOrders;

    /**
     * A null location skips setLocation, and the list must be serializable or the cast throws
     * ClassCastException.
     */
    public static BeautyCouponOrderSelectFragment newInstance(List<OrderCouponModel> list, int[] location) {
        BeautyCouponOrderSelectFragment fragment = new BeautyCouponOrderSelectFragment();
        if (location != null) {
            fragment.setLocation(location);
        }
        fragment.setNotFullScreen(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderItems = new ArrayList<>();
        adapter = new CouponOrderAdapter(orderItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Bundle bundle = new Bundle();
                OrderCouponModel model = (OrderCouponModel) data;
                // putSerializable takes this model without a cast, so OrderCouponModel has to
                // implement Serializable for this to compile.
                bundle.putSerializable("order", model);
                dismiss(bundle);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the dialog opens with no rows.
        if (arguments == null) {
            return;
        }
        selectedOrders = (List<OrderCouponModel>) arguments.getSerializable("list");
        // Rows keep the order of the list given to newInstance, and duplicates are kept.
        orderItems.addAll(selectedOrders);
        // Refresh is needed because the rows arrive after the adapter was attached in initView.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beautycoupon_order;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }
}
