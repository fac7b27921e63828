/*
 * Shows live-search results for a keyword in a pull-to-refresh list. The keyword comes either from
 * newInstance's arguments, read in initData, or later through applySearchKeyWords. Both paths call
 * loadData, which shows a loading state on refresh and asks the presenter for results. The
 * presenter replies through showContent or showError. These end the refresh or load-more
 * animation, then either rebuild the DelegateAdapter from the presenter's adapters or switch the
 * load-service state, based on the presenter's list size. The reload, refresh and load-more
 * callbacks all lead back into loadData.
 */
package com.rennofen.mall.ui.live.fragment;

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
import com.rennofen.mall.contract.live.LiveSearchResultContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LiveSearchResultFragment extends BaseTopFragment<LiveSearchResultContract.View, LiveSearchResultContract.Presenter> implements LiveSearchResultContract.View, FragmentUtils.OnBackClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Package-private. It is set only by applySearchKeyWords and read by every loadData call, so
     * refresh and load-more reuse the last keyword.
     */
    String searchKeyWords;

    private DelegateAdapter adapter;

    /**
     * Stores the keyword under "searchKeyWords", the key that initData reads back. A null or empty
     * keyword is stored as it is and later makes applySearchKeyWords skip the first load.
     */
    public static LiveSearchResultFragment newInstance(String searKeyWords) {
        LiveSearchResultFragment fragment = new LiveSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKeyWords",searKeyWords);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    protected boolean isMultiFragment() {
        // Besides returning true, this registers the load service on refreshLayout. Its reload
        // callback runs a full refresh load, the same as a pull-down.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                LiveSearchResultFragment.this.loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LiveSearchResultFragment.this.loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                LiveSearchResultFragment.this.loadData(false);
            }
        });
        setupRecyclerView();
    }

    private void setupRecyclerView() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        layoutManager.setRecycleOffset(100);
        recyclerView.setLayoutManager(layoutManager);
        // A private pool that keeps up to 40 recycled views of view type 0 for this list only.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);

        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();

        if (bundle != null) {
            // getString returns null when the key is absent. applySearchKeyWords then stores null
            // and returns without loading.
            String searKeyWords = bundle.getString("searchKeyWords");

            applySearchKeyWords(searKeyWords);
        }
    }

    @Override
    public LiveSearchResultContract.Presenter createPresenter() {
        return newPresenter();
    }

    public LiveSearchResultContract.Presenter newPresenter() {
        return new LiveSearchResultContract.Presenter();
    }

    @Override
    public void loadData(boolean isPullToRefresh) {
        // The loading state appears only for a refresh, so a load-more leaves the current results
        // on screen.
        showLoading(isPullToRefresh);
        getPresenter().requestLiveSearchResult(isPullToRefresh, searchKeyWords);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        if (isRefresh)
            showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isPullToRefresh, Object obj) {
        // Clearing the no-more-data flag first means that each new result makes load-more
        // available again. Which animation is finished depends on how the load started.
        refreshLayout.resetNoMoreData();
        if (isPullToRefresh)
            refreshLayout.finishRefresh(true);
        else
            refreshLayout.finishLoadMore(true);

        // With a non-empty list, the adapter is cleared and fully refilled from the presenter's
        // adapters. It is not appended to, so every page shows the presenter's whole list.
        int hasSize = getPresenter().getListSize();

        if (hasSize != 0) {
            adapter.clear();
            adapter.setAdapters(getPresenter().initListAdapter());
            adapter.notifyDataSetChanged();
            recyclerView.requestLayout();
            showLoadWithConvertor(4);

        } else {
            //没有数据
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean isPullToRefresh, int code, String errorMsg) {
        // Both animations are finished whichever one was running. The failure state is set only
        // for a refresh that left the list empty. A failed load-more, or a failed refresh over
        // existing items, keeps the old items visible.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (isPullToRefresh) {
            int hasSize = getPresenter().getListSize();
            if (hasSize == 0) {
                //加载失败
                showLoadWithConvertor(3);
            }
        }
    }

    public void applySearchKeyWords(String searKeyWords) {
        this.searchKeyWords = searKeyWords;
        // StringUtils.isEmpty is true for null and for a zero-length string, so these are stored
        // but nothing loads. A keyword of only spaces still triggers a search.
        if (StringUtils.isEmpty(this.searchKeyWords))
            return;

        loadData(true);
    }

    @Override
    public boolean onBackClick() {
        return true;
    }
}
