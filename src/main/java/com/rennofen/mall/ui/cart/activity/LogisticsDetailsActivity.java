/*
 * Shows the logistics of an order as a vlayout list whose sections are built by the presenter.
 * initData picks one of two modes: a serialized single package is shown at once with the
 * presenter's isChild flag set, or an order number is sent by loadData to the presenter, which
 * answers through showContent. showContent is the one place where the list is rebuilt. getViewPool
 * gives the presenter's adapters the list's recycled view pool.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.LogisticsDetailsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsExpressDetailModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：物流详情界面。Opened with "goodsOrderNo" it loads the order's packages; opened from a
 * package row with "GoodsExpressDetail" it shows that one package.
 */
public class LogisticsDetailsActivity extends BaseTopActivity<LogisticsDetailsContract.View, LogisticsDetailsContract.Presenter>
        implements LogisticsDetailsContract.View {

    CommonTitleBar titlebar;
    RecyclerView recyclerView;
    DelegateAdapter delegateAdapter;
    /**
     * Stays null in single-package mode, so loadData, for example on a refresh, does nothing
     * there.
     */
    private String goodsOrderNo;

    @NonNull
    @Override
    public LogisticsDetailsContract.Presenter createPresenter() {
        return new LogisticsDetailsContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_logistics_details;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("物流详情");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        GoodsExpressDetailModel child = (GoodsExpressDetailModel) extras.getSerializable("GoodsExpressDetail");
        if (child != null) {
            // One package of a split order: shown as is, with the child header.
            getPresenter().isChild = true;
            List<GoodsExpressDetailModel> list = new ArrayList<>();
            list.add(child);
            showContent(false, list);
            return;
        }
        goodsOrderNo = extras.getString("goodsOrderNo");
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if (goodsOrderNo != null) {
            getPresenter().getGoodsExpressDetail(goodsOrderNo);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, List<GoodsExpressDetailModel> data) {
        // A null result becomes an empty list, so the presenter always builds from a list and the
        // page clears instead of failing.
        List<DelegateAdapter.Adapter> adapters = getPresenter().initAdapter(data == null ? new ArrayList<GoodsExpressDetailModel>() : data);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {

    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        // Returns the pool the list is actually using, so views the presenter's adapters create
        // are recycled in that same pool.
        return recyclerView.getRecycledViewPool();
    }
}
