/*
 * Shows a pull-to-refresh list of family-shared addresses and hands the address the user taps to a
 * listener given at creation. initData clears the adapter and asks the MyAddressFamilyContract
 * presenter for data. The presenter answers through showContent or showError, which refill
 * familyAddresses, set the load-state view and end the refresh animation. familyAddresses is
 * passed to the adapter in initView and afterwards is only refilled in place, never replaced. Load
 * more is switched off, so new requests come only from initData, pull-to-refresh and the
 * load-state retry.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.MyAddressFamilyContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.family.FamilyAddressShareModel;
import com.rennofen.mall.ui.cart.activity.AddressChooseActivity;
import com.rennofen.mall.ui.cart.adapter.AddressFamilyChooseAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyAddressFamilyFragment extends BaseTopFragment implements MyAddressFamilyContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Kept as one list instance for the fragment's lifetime: showAddressList clears and refills
     * it, and item clicks index into it by adapter position.
     */
    private List<FamilyAddressShareModel> familyAddresses = new ArrayList<>();
    private AddressFamilyChooseAdapter adapter;
    /**
     * Set by newInstance; when it is null, taps on a row are ignored.
     */
    AddressChooseActivity.AddressChooseListener addressChooseListener;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean fromRefresh, List<FamilyAddressShareModel> data) {
        showAddressList(fromRefresh, data);
    }

    public static MyAddressFamilyFragment newInstance(AddressChooseActivity.AddressChooseListener addressChooseListener) {
        MyAddressFamilyFragment fragment = new MyAddressFamilyFragment();
        fragment.addressChooseListener = addressChooseListener;
        return fragment;
    }

    @Override
    protected boolean isMultiFragment() {
        // Wraps refreshLayout in the load-state service using the app's convertor; its retry
        // action reloads with fromRefresh false.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setEnableLoadMore(false);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(new VirtualLayoutManager(getContextActivity()));
        // A private pool keeps up to 10 recycled holders of view type 0 for this list.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);

        adapter = new AddressFamilyChooseAdapter(familyAddresses, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only taps on the ll_item view react, and the listener receives the row's member
                // address rather than the share model itself.
                switch (view.getId()) {
                    case R.id.ll_item:
                        if (addressChooseListener != null) {
                            addressChooseListener.onAddressChoose(familyAddresses.get(position).getMemberAddress());
                        }

                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // adapter stays null until initView has run; when it exists, its items are cleared and
        // redrawn so old rows do not show during the new load.
        if (adapter != null) {
            adapter.getInfos().clear();
            adapter.notifyDataSetChanged();
        }
        loadData(true);
    }


    @Override
    public void loadData(boolean fromRefresh) {
        ((MyAddressFamilyContract.Presenter) getPresenter()).getFamilyShareAddress(fromRefresh);
    }

    /**
     * Replaces the rows with addressList and picks the load state. With 3 addresses the list holds
     * 3 rows and state 4 is shown; with null or an empty list it stays empty and state 2 is shown.
     * The refresh animation is finished in both cases.
     */
    public void showAddressList(boolean fromRefresh, List<FamilyAddressShareModel> addressList) {
        familyAddresses.clear();
        if (addressList != null && addressList.size() != 0) {
            familyAddresses.addAll(addressList);
            // The adapter is notified in both branches so it stays in step with the list.
            adapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        } else {
            adapter.notifyDataSetChanged();
            showLoadWithConvertor(2);
        }
        refreshLayout.finishRefresh();
    }


    @Override
    public void showError(boolean fromRefresh, int code, String msg) {
        super.showError(fromRefresh, code, msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // State 3 is shown only when no rows are on screen, so a failed refresh keeps previously
        // loaded addresses visible.
        if (CollectionUtils.isEmpty(familyAddresses)) {
            showLoadWithConvertor(3);
        }
    }


    public MyAddressFamilyContract.Presenter newPresenter() {
        return new MyAddressFamilyContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

}
