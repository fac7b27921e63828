/*
 * Shows breakfast details in a vlayout RecyclerView inside a pull-to-refresh layout, with a pay
 * button that leads to the breakfast order screen. The "type" argument from newInstance is read in
 * initView and passed to the presenter before any load. Every load asks the presenter for coupon
 * info, store, comments and location, whether it is the first load, a pull refresh or a reload
 * after an error. The presenter answers through showContent, which rebuilds the adapter list from
 * the presenter, or through showError. Both end the refresh animation and switch the load state
 * view.
 */
package com.rennofen.mall.ui.life.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.life.BreakfastDetailsContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class BreakfastDetailsfragment extends BaseTopFragment implements BreakfastDetailsContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    private VirtualLayoutManager  layoutManager;
    private DelegateAdapter       delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Package-visible so BreakfastOrderClickListener can pass it as the order screen's "type".
     */
    int type ;
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Requires arguments, which newInstance always sets; getInt gives 0 if the key is absent.
        type = getArguments().getInt("type") ;
        ((BreakfastDetailsContract.Presenter) getPresenter()).setType(type);
        setupRecyclerView();
        setRefreshLayout(refreshLayout);
        setLoadService(refreshLayout, new Callback.OnReloadListener() {

            @Override
            public void onReload(View v) {
                showLoading(true);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        setRefreshListener(layout -> refresh(layout));
        setLoadMoreListener(layout -> loadMore(layout));
        tv_pay.setOnClickListener(new BreakfastOrderClickListener(this));
        // Load more is switched off, so the loadMore listener set above is not triggered by the
        // layout.
        refreshLayout.setEnableLoadMore(false);
    }

    private void refresh(RefreshLayout layout) { loadData(true); }

    private void loadMore(RefreshLayout layout) { loadData(false); }

    private void setupRecyclerView() {
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A fresh pool that keeps up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool oldPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(oldPool);
        oldPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showLoading(true);
        loadData(true);
    }

    @Override
    public void showContent(boolean isRefresh, Object content) {
        refreshLayout.finishRefresh();
        // The same state codes are used throughout this class: 1 in showLoading, 3 in showError
        // and 4 here.
        showLoadWithConvertor(4);
        // The whole adapter list is replaced on every call, so isRefresh and content go unused.
        // requestLayout and notifyDataSetChanged make the new list get laid out and drawn.
        adapters = ((BreakfastDetailsContract.Presenter) getPresenter()).initAdapter();
        delegateAdapter.setAdapters(adapters);
        recyclerView.requestLayout();
        delegateAdapter.notifyDataSetChanged();

    }

    @Override
    public void loadData(boolean isRefresh) {

        ((BreakfastDetailsContract.Presenter) getPresenter()).getCouponInfo();
        ((BreakfastDetailsContract.Presenter) getPresenter()).findStore();
        ((BreakfastDetailsContract.Presenter) getPresenter()).getCommentsList();
        ((BreakfastDetailsContract.Presenter) getPresenter()).startLocation();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String errorMsg) {
        refreshLayout.finishRefresh();
        showLoadWithConvertor(3);
    }


    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public BreakfastDetailsContract.Presenter newPresenter() {
        return new BreakfastDetailsContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_breakfast_details;
    }
    public static BreakfastDetailsfragment newInstance(int type) {
        BreakfastDetailsfragment fragment = new BreakfastDetailsfragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type" ,type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
