/*
 * Shows a live-stream list in a pull-to-refresh view that gets its data from the presenter.
 * Refresh, load-more, the reload button and a login-success bus event all call loadData, which
 * shows the loading state only for a refresh and asks the presenter for a page. The presenter
 * answers through showContent or showError. These close the refresh footer, notify the adapter
 * built once over the presenter's list, and switch the load-state overlay between numbered states.
 */
package com.rennofen.mall.ui.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.live.LiveFollowContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.ui.live.adapter.LiveFollowAdapter;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LiveFollowFragment extends BaseTopFragment<LiveFollowContract.View, LiveFollowContract.Presenter>
        implements LiveFollowContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built in initView and afterwards only notified, never given a new list, so showContent
     * depends on initView having run.
     */
    private LiveFollowAdapter adapter;


    @Override
    public LiveFollowContract.Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected boolean isMultiFragment() {
        // Registers the load-state overlay over refreshLayout as a side effect of this check. Its
        // reload listener retries from the first page.
        setLoadService(refreshLayout,
                new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        loadData(true);
                    }
                }, App.getInstance().getLoadConvertor(),
                new LoadingViewCallback(),
                new EmptyViewCallback(7, false),
                new ErrorViewCallback());
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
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

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new LiveFollowAdapter(getPresenter().getLiveList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Loads the first page on creation, so loading state 1 is shown at once.
        loadData(true);
    }

    public LiveFollowContract.Presenter buildPresenter() {
        return new LiveFollowContract.Presenter();
    }

    @Override
    public void loadData(boolean isRefresh) {
        showLoading(isRefresh);
        getPresenter().requestLiveList(isRefresh);
    }

    @Override
    public void showLoading(boolean isRefresh) {

        // Load-more keeps the current rows on screen; only a refresh covers them with state 1.
        if (isRefresh) {
            super.showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean isRefresh, Object object) {

        // Clears any earlier no-more-data mark, so the flag from this reply alone decides whether
        // load-more stays enabled.
        refreshLayout.resetNoMoreData();
        if (isRefresh){
            // Both branches end the load-more footer at once (delay 0) as successful and pass the
            // presenter's no-more-data flag.
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(getPresenter().isListNoMoreData()));
        }else {
            refreshLayout.finishLoadMore(0, true, getPresenter().isListNoMoreData());
        }

        // Emptiness is judged on the presenter's whole list, so a load-more that adds nothing
        // still shows state 4 when earlier pages had rows. Only a list with no rows at all gives
        // state 2.
        if (CollectionUtils.isNotEmpty(getPresenter().getLiveList())) {
            adapter.notifyDataSetChanged();
            recyclerView.requestLayout();
            super.showLoadWithConvertor(4);
        } else {
            super.showLoadWithConvertor(2);
        }

    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String errorMsg) {
        // Both animations are stopped because the failed request may have come from either
        // gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Error state 3 replaces the list only for a failed refresh with nothing loaded. A failed
        // load-more, or a refresh that fails while rows exist, leaves those rows visible.
        if (isRefresh && CollectionUtils.isEmpty(getPresenter().getLiveList())) {
            super.showLoadWithConvertor(3);
        }
    }

    /**
     * Runs on the main thread for events tagged TAG_LOGIN_SUCCESS. It ignores the message and
     * reloads the first page.
     */
    @Subscribe(tags = { @Tag("TAG_LOGIN_SUCCESS") }, thread = EventThread.MAIN_THREAD)
    public void onLoginSuccess(String eventBusMsg) {
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }
}
