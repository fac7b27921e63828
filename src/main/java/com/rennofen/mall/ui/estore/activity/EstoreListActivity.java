/*
 * Shows a paged list of stores with pull-to-refresh, load-more and a reload view, handing every
 * load to the presenter and showing the adapters the presenter builds. initView wires the refresh
 * layout, the three state callbacks and one DelegateAdapter, and initData starts the first load.
 * The presenter then answers through showLoading, showContent, loadMoreNoData or showError with
 * the same pullToRefresh flag. That flag decides which refresh animation is finished and whether a
 * failure replaces the page or only shows a toast.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreListContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.estore.EStoreListModel;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Screen behind the "/estore/estoreList" route (the home page's O2O_SHOP entry): the e-stores with
 * pick-up in town, each row opening that store's home.
 */
@Route(path = "/estore/estoreList")
public class EstoreListActivity extends BaseTopActivity<EStoreListContract.View, EStoreListContract.Presenter>
        implements EStoreListContract.View {

    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initView and read by showLoading, so no load may start before initView has run.
     */
    DelegateAdapter delegateAdapter;

    @NonNull
    @Override
    public EStoreListContract.Presenter createPresenter() {
        return new EStoreListContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_estore_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText(R.string.estore_list_title);
        setRefreshLayout(refreshLayout);
        // Both gestures go through loadData, which passes the flag to the presenter unchanged:
        // true for a refresh, false for the next page.
        setRefreshListener(refreshLayout -> loadData(true));
        setLoadMoreListener(refreshLayout -> loadData(false));
        // Tapping a state view reloads as a refresh, the same call initData makes; the three
        // custom callbacks are registered with the load service here.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The true argument tells the DelegateAdapter that child adapters report item types
        // consistently, so views can be recycled across them.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.getO2OShopList(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only the first load covers the list; a pull or load-more keeps the rows on screen.
        if (pullToRefresh && delegateAdapter.getItemCount() == 0) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, List<EStoreListModel> data) {
        if (pullToRefresh) {
            // The finished animation must match the gesture, or the header or the footer keeps
            // spinning.
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Example: a null or zero-length page passes state 2 and a page with three stores passes
        // state 4.
        showLoadWithConvertor(data == null || data.size() == 0 ? 2 : 4);
        // The presenter rebuilds its adapters around its own list on each call.
        delegateAdapter.setAdapters(presenter.initAdatper());
    }

    @Override
    public void loadMoreNoData(boolean isCanLoad) {
        // False turns the load-more footer off; the refresh header is not affected.
        refreshLayout.setEnableLoadMore(isCanLoad);
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // A failed refresh shows state 3, whose reload view calls loadData(true); a failed
        // load-more keeps the rows and only toasts the message.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(errorMsg);
        }
    }
}
