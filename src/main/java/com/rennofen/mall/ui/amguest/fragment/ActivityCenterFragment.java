/*
 * Lists activities for one state value in a RecyclerView backed by a vlayout DelegateAdapter, with
 * pull-to-refresh on and load-more turned off. initData reads state and starts a load, and the
 * presenter calls back showContent or showError. showActivities keeps an accumulated list across
 * calls, clearing it on refresh, and asks the presenter to build sub-adapters from the whole list
 * and state before choosing the status view.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.ActivityCenterContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.amguest.AMGuestActivityModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityCenterFragment extends BaseTopFragment implements ActivityCenterContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    DelegateAdapter adapter;
    List<DelegateAdapter.Adapter> adapters;
    List<AMGuestActivityModel> activities;

    /**
     * Read from arguments in initData and sent with every load and every adapter build.
     */
    int state;

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, List<AMGuestActivityModel> list) {
        showActivities(isRefresh,list);

    }

    public static ActivityCenterFragment newInstance(int state){
        ActivityCenterFragment fragment = new ActivityCenterFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("state",state);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Besides answering true, this registers the load service with a reload listener that loads
     * with isRefresh true, so that setup runs whenever this method is called.
     */
    @Override
    protected boolean isMultiFragment() {
        setLoadService(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);

        // Pull-down loads with isRefresh true; load-more is switched off, so the user never starts
        // an isRefresh false load.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setEnableLoadMore(false);

        setupRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle =getArguments();
        // Without arguments no load starts and state stays 0.
        if(bundle == null){
            return;
        }
        state = bundle.getInt("state");
        loadData(true);

    }

    private void setupRecyclerView() {
        // set up the RecyclerView
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        // set up the recycled view pool
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets the pool keep up to 40 recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 40);
        // set up the adapter
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    @NonNull
    public ActivityCenterContract.Presenter newPresenter() {
        return new ActivityCenterContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a pull-to-refresh load switches to status 1; other loads keep the current view.
        if(pullToRefresh){
            showLoadWithConvertor(1);
        }
    }

    public void showActivities(boolean isRefresh, List<AMGuestActivityModel> list){

            // activities is created on first use and accumulates: a refresh clears it first,
            // otherwise rows are appended, so 3 rows from a refresh followed by 2 from a
            // non-refresh call give 5.
            if (activities == null) {
                activities = new ArrayList<>();
            }
            if (isRefresh) {
                activities.clear();
            }
            activities.addAll(list);

            // A fresh sub-adapter list is built each time from all accumulated activities, so the
            // adapter always covers every stored row.
            adapters = new ArrayList<>();
            adapters.addAll(((ActivityCenterContract.Presenter) getPresenter()).initAdapter(activities,state));
            adapter.setAdapters(adapters);

            // Both finish calls run regardless of which kind of load this was.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            // The status follows the accumulated size: status 2 when it is empty, status 4
            // otherwise.
            if (activities.size() == 0) {
                showLoadWithConvertor(2);
            } else {
                showLoadWithConvertor(4);
            }

    }

    @Override
    public void showError(boolean pullToRefresh, int errno, String msg) {
        // Errors from non-refresh loads are ignored; only refresh errors switch to status 3.
        if(pullToRefresh){
            showLoadWithConvertor(3);
        }

    }

    @Override
    public void loadData(boolean isRefresh) {
        ((ActivityCenterContract.Presenter) getPresenter()).getAmkActList(isRefresh,state);

    }

    @Override
    public FragmentManager getFragManger() {
        return getChildFragmentManager();
    }
}
