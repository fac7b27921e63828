/*
 * Lists stores for one breakfast type with pull-to-refresh, load-more and a reload-on-error state.
 * initData passes the intent's type to the presenter and starts the first load. loadData needs the
 * presenter's location first: without it, it starts locating and shows the same state code that an
 * empty result uses. With a location, findStore runs, and showContent then decides whether more
 * pages may be loaded and rebuilds the adapters. An error on a refresh switches to an error state,
 * while an error on load-more only toasts.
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
import com.rennofen.mall.contract.life.BreakfastStoreContract;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * description：早餐门店. The stores serving one breakfast kind ("type"), nearest first, page by page.
 */
public class BreakfastStoreActivity extends BaseTopActivity<BreakfastStoreContract.View, BreakfastStoreContract.Presenter>
        implements BreakfastStoreContract.View {

    CommonTitleBar titlebar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private DelegateAdapter delegateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @NonNull
    @Override
    public BreakfastStoreContract.Presenter createPresenter() {
        return new BreakfastStoreContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("适用门店");
        // Hands the refresh layout to the base class, and the setRefreshListener and
        // setLoadMoreListener calls below follow it.
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull passes true and load-more passes false, so findStore can tell a fresh
                // load from the next page.
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // The load service wraps the refresh layout, and its reload click starts a fresh load,
        // which checks the location again first.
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
        // A missing type reaches the presenter as 0.
        getPresenter().setType(getIntent().getIntExtra("type", 0));
        loadData(true);
    }

    /**
     * Stores are sorted by distance, so without a location fix one is asked for first; a pull
     * then loads them.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        if (getPresenter().getLocationInfo() == null) {
            // Ends any pull that is still running, because no request is made on this path to end
            // it.
            refreshLayout.finishRefresh();
            getPresenter().startLocation();
            // Shows state code 2, the same one showContent uses for an empty list.
            showLoadWithConvertor(2);
            return;
        }
        getPresenter().findStore(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    /**
     * data holds every store loaded so far, with the last-page flag of the latest page.
     */
    @Override
    public void showContent(boolean pullToRefresh, BaseModel2<List<StoreDetailsEntity>> data) {
        // Both are ended because this method serves a pull and a load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null model is treated the same as an empty list.
        List<StoreDetailsEntity> storeList = data == null ? null : data.getContent();
        // Load-more stays enabled only while a model came back and it is not the last page. For
        // example, a null model or isLast true turns it off.
        setEnableLoadMore(data != null && !data.isLast());
        if (storeList == null || storeList.isEmpty()) {
            // An empty result shows state 2 and leaves the earlier adapters in place.
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        // setAdapters swaps the whole adapter set, so the list passed in must already hold every
        // store to show.
        delegateAdapter.setAdapters(getPresenter().initAdapter(storeList));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // A failed refresh replaces the content with state 3, whose reload listener calls
        // loadData(true). A failed page load keeps the rows already shown and only toasts.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(errorMsg);
        }
    }
}
