/*
 * Shows the user's reservations as a paged list with pull-to-refresh and load-more. Refresh,
 * load-more and the load view's reload all call loadData, which asks the presenter for data; the
 * answer comes back through showLoading, showContent or showError. showContent merges each result
 * into the shared contents list, which the single SubscribeDelegateAdapter reads by position. It
 * then refreshes the adapters and decides whether more pages may exist. setupRecyclerView and
 * initData must both run before the first showContent, since refreshAdapters needs the
 * DelegateAdapter and the list.
 */
package com.rennofen.mall.ui.facial.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.SubscribeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.facial.SubscribeListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约
 */
@Deprecated
@Route(path = "/facial/MySubscribeActivity")
public class MySubscribeActivity extends BaseTopActivity implements SubscribeContract.View {
    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter adapter;
    /**
     * Assigned only in initData and afterwards cleared and refilled in place, because the
     * sub-adapter and SubscribeDelegateAdapter keep this same list.
     */
    List<SubscribeListModel.ContentBean> contents;



    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // loadData casts getPresenter() to SubscribeContract.Presenter, so this must keep
        // returning that type.
        return newPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);

        // Refresh passes true so showContent replaces the list; load-more passes false so it
        // appends.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);

            }
        });

        // A reload from the load view replaces the list just as a pull-to-refresh does.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        setupRecyclerView();
    }

    private void setupRecyclerView() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);

        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        contents = new ArrayList<>();
        loadData(true);
    }

    @NonNull
    public SubscribeContract.Presenter newPresenter() {
        return new SubscribeContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a refresh switches the load view to state 1; a load-more request changes nothing
        // here.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent( boolean pullToRefresh, Object data) {
        SubscribeListModel subscribeListModel = (SubscribeListModel) data;
        if (pullToRefresh) {
            // A refresh drops the old rows before appending. Each branch ends only its own
            // spinner: finishRefresh for refresh, finishLoadMore for load-more.
            contents.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        contents.addAll(subscribeListModel.getContent());
        // Emptiness is checked on the merged list, so an empty load-more result after earlier rows
        // still shows those rows.
        if (contents.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            refreshAdapters();
            showLoadWithConvertor(4);
            // a full page of 20 means more items may follow
            if (contents.size() % 20 == 0) {
                // The test uses the total size, not the last page: pages of 20 and 20 give 40 and
                // keep load-more on, while 20 and 13 give 33 and turn it off.
                refreshLayout.setEnableLoadMore(true);

            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // A failed refresh shows load state 3; a failed load-more only finishes load-more and
        // keeps the rows already shown.
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((SubscribeContract.Presenter) getPresenter()).getMyReservation(pullToRefresh);
    }

    private void refreshAdapters() {
        // The first call installs one sub-adapter bound to contents. Later calls only notify it
        // and the outer DelegateAdapter, since the rows live in the shared list.
        if (adapters == null) {
            adapters = new ArrayList<>();
            adapters.add(createAdapter());
            adapter.setAdapters(adapters);

        } else {
            adapters.get(0).notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
        recyclerView.requestLayout();
    }

    private BaseDelegateAdapter createAdapter() {
        // Rows sit in a single linear column with a set background color and a fixed aspect ratio.
        // The activity, the row layout and view type 1 go to SubscribeDelegateAdapter, which reads
        // contents through the activity.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setBgColor(getResources().getColor(R.color.color_fff2f2f2));
        linearLayoutHelper.setAspectRatio(2.016129F);
        return new SubscribeDelegateAdapter(this, getContextActivity(), linearLayoutHelper, R.layout.adapter_mysubscribe, contents, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mysubscribe;
    }

    @Override
    public void subscribeSuccess() {

    }
}
