/*
 * Shows a paged list with pull-to-refresh and load-more. Refresh, reload and the first load ask
 * the presenter for a first page, and load-more asks for the next one. Pages come back to
 * showContent, which merges them into giftList and rebuilds the whole list; failures come back to
 * showError. showLoadWithConvertor switches the load service's state by a number chosen per case
 * below.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestGiftsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：觅客礼包. A title above the two-column grid of gift packages, loaded page by page;
 * "isWatch" opens the packages for viewing only.
 */
public class AMGuestGiftsActivity extends BaseTopActivity<AMGuestGiftsContract.View, AMGuestGiftsContract.Presenter>
        implements AMGuestGiftsContract.View {

    /**
     * These three views are looked up by id in initView.
     */
    CommonTitleBar titlebar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private DelegateAdapter delegateAdapter;
    /**
     * All packages loaded since the last refresh; cleared on each refreshed first page and
     * appended to on load-more, then passed whole to the grid adapter.
     */
    private final List<GiftPackageListModel> giftList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @NonNull
    @Override
    public AMGuestGiftsContract.Presenter createPresenter() {
        return new AMGuestGiftsContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("觅客礼包");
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
        // A reload from the load service always starts again from the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Set before the first load so the flag is in place on the presenter when pages come back.
        getPresenter().setIsWatch(getIntent().getBooleanExtra("isWatch", false));
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getGiftPackageList(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // The loading state replaces the screen only on a refresh with nothing shown; load-more,
        // and refreshes over existing items, leave the list visible.
        if (pullToRefresh && giftList.isEmpty()) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * data is one page; the grid is rebuilt from every page loaded so far.
     */
    @Override
    public void showContent(boolean pullToRefresh, List<GiftPackageListModel> data) {
        // A refresh clears first so the new first page replaces the old list; load-more keeps it
        // and appends.
        if (pullToRefresh) {
            giftList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A null page adds nothing and also turns load more off, since the size test below needs a
        // non-null page of 20 or more; a full page of exactly 20 keeps it on until a shorter page
        // arrives.
        if (data != null) {
            giftList.addAll(data);
        }
        // Pages hold 20 packages; a short page is the last.
        setEnableLoadMore(data != null && data.size() >= 20);
        // Checked after merging, so a load-more that returns nothing leaves earlier items on
        // screen; only an empty list as a whole shows the empty state, and no adapters are built.
        if (giftList.isEmpty()) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        // The whole list is rebuilt each time, with the title adapter first and then one grid
        // adapter over every loaded package.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        adapters.add(getPresenter().initGiftPackageTitle());
        adapters.add(getPresenter().initGiftPackage(giftList));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // A failed refresh switches the screen to the error state even if items were shown, and
        // giftList keeps them; a failed load-more only shows a toast and keeps the list.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(errorMsg);
        }
    }
}
