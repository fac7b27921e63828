/*
 * Shows one breakfast product's details in a virtual-layout list. initData reads the product id
 * from the intent, and loadData asks the presenter to fetch it. When the presenter reports
 * success, showContent asks it again for a ready set of sub-adapters and installs them. Errors
 * only produce a toast, and getFragManager exposes the support fragment manager through the
 * contract's view interface.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.life.BreakfastShopDetailsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：早餐商品详情. The breakfast product given as "id": its pictures and its rich text.
 */
public class BreakfastShopDetailsActivity extends BaseTopActivity<BreakfastShopDetailsContract.View, BreakfastShopDetailsContract.Presenter>
        implements BreakfastShopDetailsContract.View {

    CommonTitleBar titlebar;
    RecyclerView recyclerView;

    private DelegateAdapter delegateAdapter;
    private int productId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @NonNull
    @Override
    public BreakfastShopDetailsContract.Presenter createPresenter() {
        return new BreakfastShopDetailsContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("商品详情");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0, which is passed to the presenter unchanged.
        productId = getIntent().getIntExtra("id", 0);
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored, so every call fetches the same product again.
        getPresenter().getBreakfastDetails(productId);
    }

    /**
     * This page shows no loading indicator.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    /**
     * The presenter keeps the loaded product; the data passed here is empty.
     */
    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        // setAdapters replaces the whole set, so a repeated load rebuilds the page rather than
        // appending to it.
        delegateAdapter.setAdapters(getPresenter().initAdapter());
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // There is no error layout here: the message is only toasted and whatever was already
        // shown stays.
        showToast(errorMsg);
    }

    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }
}
