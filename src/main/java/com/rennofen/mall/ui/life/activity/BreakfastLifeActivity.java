/*
 * Lists breakfast categories as a header section followed by a category section, both built by the
 * presenter and stacked in one RecyclerView through vlayout's DelegateAdapter. initData fetches
 * the open area once and then the categories. Pull-to-refresh and the reload view fetch only the
 * categories again. The presenter reports through showLoading, showContent and showError, which
 * drive the refresh header and the load-state view.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.life.BreakfastLifeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：早餐生活. The breakfast kinds on offer under a header; a kind opens its details or
 * is bought at once. The open area is fetched for the use-range hint shown before buying.
 */
public class BreakfastLifeActivity extends BaseTopActivity<BreakfastLifeContract.View, BreakfastLifeContract.Presenter>
        implements BreakfastLifeContract.View {

    CommonTitleBar titlebar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Holds the current section adapters; each successful load replaces them as a whole.
     */
    private DelegateAdapter delegateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @NonNull
    @Override
    public BreakfastLifeContract.Presenter createPresenter() {
        return new BreakfastLifeContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("早餐生活");
        setRefreshLayout(refreshLayout);
        // Categories arrive as one list, so only pull-to-refresh is offered.
        setEnableLoadMore(false);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // DelegateAdapter places its sections through the VirtualLayoutManager set just above;
        // true lets the sections share item view types.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requested only here and not on refresh, so the open area stays as first fetched.
        getPresenter().getLiftOpenArea();
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getBreakfastLiftCategory(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // State 1 is shown for every request, refreshes included.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<BreakfastLifePackageModel> data) {
        // The refresh ends first, so the header stops whatever the result.
        refreshLayout.finishRefresh();
        // An empty or null result shows state 2 and returns before touching the adapters, so the
        // old sections stay under the state view.
        if (data == null || data.isEmpty()) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        // The header is added first so it sits above the categories. Both are rebuilt on each
        // load, which also drops the previous list.
        adapters.add(getPresenter().initBreakfastLiftHeadView());
        adapters.add(getPresenter().initBreakfastLiftView(data));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // Any failure, refresh or first load, shows state 3.
        refreshLayout.finishRefresh();
        showLoadWithConvertor(3);
    }
}
