/*
 * Shows a paged list of cash rewards with pull-to-refresh and load-more. initView connects
 * refresh, load-more and the reload action of the state page to loadData, which asks the presenter
 * for data. isRefresh is true for a first or fresh load and false for appending the next page. The
 * presenter answers through showLoading, showContent and showError. updateList builds the
 * sub-adapters once and afterwards only notifies them of changes. It also relies on
 * initRecyclerView having created dataList and adapter first.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.MoneyRewardContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.amguest.ActivityMoneyRewardModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description:现金红包
 */
public class MoneyRewardFragment extends BaseTopFragment implements MoneyRewardContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the sub-adapters on the virtual layout manager; it is created in initRecyclerView.
     */
    DelegateAdapter adapter;
    /**
     * Stays null until the first non-empty result arrives; that null tells updateList to build the
     * sub-adapters.
     */
    List<DelegateAdapter.Adapter> adapters;
    /**
     * Collects every page loaded since the last refresh; the same list is passed to initAdapter.
     */
    List<ActivityMoneyRewardModel> dataList;//数据

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_moneyreward;
    }

    @Override
    public void showContent(boolean isRefresh, List<ActivityMoneyRewardModel> object) {
        updateList(isRefresh, (List<ActivityMoneyRewardModel>) object);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh reloads from scratch.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Load-more asks for the next page and appends it to dataList.
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // Reloading from a state page, such as the error or empty page, acts as a full refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        initRecyclerView();
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 spare views of view type 0 in this list's own pool.
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
        dataList = new ArrayList<>();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @NonNull
    public MoneyRewardContract.Presenter buildPresenter() {
        return new MoneyRewardContract.Presenter();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Only a refresh replaces the page with the loading state; load-more keeps the list on
        // screen.
        if (isRefresh) {
            // loading state
            showLoadWithConvertor(1);
        }
    }

    public void updateList(boolean isRefresh, List<ActivityMoneyRewardModel> list) {
        // Example: a refresh that returns 10 items leaves 10; a load-more with 10 more makes 20; a
        // later refresh that returns 0 clears the list and shows the empty state.
        if (isRefresh) {
            dataList.clear();
        }
        dataList.addAll(list);
        // The check runs after merging, so an empty load-more page on a non-empty list still shows
        // content.
        if (dataList.size() == 0) {
            // empty state
            showLoadWithConvertor(2);
        } else {
            if (adapters == null) {
                adapters = new ArrayList<>();
                adapters.addAll(((MoneyRewardContract.Presenter) getPresenter()).initAdapter(dataList));
                adapter.setAdapters(adapters);
            } else {
                // Later results only notify the first sub-adapter and the outer adapter; the
                // adapters are not rebuilt.
                adapters.get(0).notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
            // content state
            showLoadWithConvertor(4);
        }
        // Both finish calls run because this method cannot tell whether a refresh or a load-more
        // started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showError(boolean isRefresh, int code, String message) {
        // A failed load-more leaves the loaded items visible and only stops the indicators.
        if (isRefresh) {
            // error state
            showLoadWithConvertor(3);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void loadData(boolean isRefresh) {
        ((MoneyRewardContract.Presenter) getPresenter()).getAmkRewardCashList(isRefresh);
    }
}
