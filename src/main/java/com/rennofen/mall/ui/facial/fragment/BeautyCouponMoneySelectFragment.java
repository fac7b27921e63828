/*
 * Shows a dialog list of amounts and closes it with the one the user taps. newInstance stores the
 * amounts as the serializable "list" argument. initView attaches CouponAmountAdapter over an empty
 * list and sets the tap handler, and initData then fills that same list from the argument, with a
 * -1 entry in front. initData writes into the list and adapter that initView creates, so initView
 * must run first. A tap passes the tapped Double to dismiss under the key "brand".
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
import com.rennofen.mall.ui.facial.adapter.CouponAmountAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeautyCouponMoneySelectFragment extends BaseDialogFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<Double> moneyItems;
    private CouponAmountAdapter adapter;
    private ArrayList<CustomTabEntity> tabEntities;

    private List<Double> selectedMoneys;

    /**
     * location may be null, and then setLocation is skipped. The cast to Serializable throws
     * ClassCastException if the given list is not serializable, though an ArrayList is.
     */
    public static BeautyCouponMoneySelectFragment newInstance(List<Double> list, int[] location) {
        BeautyCouponMoneySelectFragment fragment = new BeautyCouponMoneySelectFragment();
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
        moneyItems = new ArrayList<>();
        adapter = new CouponAmountAdapter(moneyItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Bundle bundle = new Bundle();
                // data is the tapped element of moneyItems, so the row at position 0 yields the
                // leading -1.0.
                bundle.putSerializable("brand", (Double) data);
                dismiss(bundle);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no arguments the list stays empty and does not even get the -1 entry.
        if (arguments == null) {
            return;
        }
        selectedMoneys = (List<Double>) arguments.getSerializable("list");
        // leading -1 entry ahead of the passed amounts
        moneyItems.add(-1d);
        // Example: arguments [10.0, 20.0] give rows [-1.0, 10.0, 20.0], so each passed amount sits
        // at its argument index plus one.
        moneyItems.addAll(selectedMoneys);
        // Needed because the rows were added to the adapter's list after the adapter was attached.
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
