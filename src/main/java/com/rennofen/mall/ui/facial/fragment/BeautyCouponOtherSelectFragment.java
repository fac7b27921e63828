/*
 * Lets the user pick one AddressSelectModel from a dialog list. newInstance stores the models as
 * the serializable "list" argument. initView attaches AddressSelectAdapter over an empty list and
 * sets the tap handler, and initData copies the argument models into that list and refreshes it.
 * initData relies on the list and adapter created by initView, so initView must run first. A tap
 * passes the tapped model to dismiss.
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
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.ui.facial.adapter.AddressSelectAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeautyCouponOtherSelectFragment extends BaseDialogFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<AddressSelectModel> addressItems;
    private AddressSelectAdapter adapter;
    private ArrayList<CustomTabEntity> tabEntities;

    private List<AddressSelectModel> selectedAddresses;

    /**
     * A null location skips setLocation, and a list that is not serializable makes the cast throw
     * ClassCastException.
     */
    public static BeautyCouponOtherSelectFragment newInstance(List<AddressSelectModel> list, int[] location) {
        BeautyCouponOtherSelectFragment fragment = new BeautyCouponOtherSelectFragment();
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
        addressItems = new ArrayList<>();
        adapter = new AddressSelectAdapter(addressItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Bundle bundle = new Bundle();
                // The chosen model goes under the key "brand", the same key the amount dialog uses
                // for its Double, so the key alone does not tell the two results apart.
                bundle.putSerializable("brand", (AddressSelectModel) data);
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
        selectedAddresses = (List<AddressSelectModel>) arguments.getSerializable("list");
        // Rows keep the order of the list given to newInstance, and duplicates are kept.
        addressItems.addAll(selectedAddresses);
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
