/*
 * Lists the stores where one coupon can be used, with pull-to-refresh and a reload view but no
 * paging. initData reads the coupon id and asks the presenter for a location before any store
 * request. The store request itself goes out through loadData with that id. Results come back
 * through showContent, which replaces the single store section, or through showError; both stop
 * the refresh animation first.
 */
package com.rennofen.mall.ui.facial.activity;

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
import com.rennofen.mall.contract.facial.BeautyCouponStoreContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：适用门店. The stores where the coupon given as "serviceId" can be used, nearest first
 * once a location fix exists.
 */
public class BeautyCouponStoreActivity extends BaseTopActivity<BeautyCouponStoreContract.View, BeautyCouponStoreContract.Presenter>
        implements BeautyCouponStoreContract.View {

    /**
     * Injected from the layout before initView uses them.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds at most one child adapter, the store list, replaced on each successful load.
     */
    private DelegateAdapter delegateAdapter;
    private int serviceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @NonNull
    @Override
    public BeautyCouponStoreContract.Presenter createPresenter() {
        return new BeautyCouponStoreContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("适用门店");
        setRefreshLayout(refreshLayout);
        // The whole list comes as one page, so only refresh is offered.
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
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0, which is still sent with each store request.
        serviceId = getIntent().getIntExtra("serviceId", 0);
        // Starts locating first when there is no fix; the presenter calls loadData once it has one.
        getPresenter().getLocation(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The flag goes to the presenter unchanged, together with the coupon id.
        getPresenter().getCouponUserStoreList(pullToRefresh, serviceId);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Unlike the store list screen, this sets state 1 for every load, refreshes included.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<StoreOfflineListModel.ContentBean> data) {
        // Stopped before the empty check, so the header stops spinning even when nothing came
        // back.
        refreshLayout.finishRefresh();
        // Example: null and an empty list both pass state 2 and leave any earlier section in the
        // adapter.
        if (data == null || data.isEmpty()) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        // One section only; the presenter turns the rows into its adapter.
        adapters.add(getPresenter().initStoreListView(data));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // Every failure, on a refresh or on the first load, shows state 3, whose reload view calls
        // loadData(true).
        refreshLayout.finishRefresh();
        showLoadWithConvertor(3);
    }
}
