/*
 * Shows one beauty coupon's detail as up to three stacked sections: the coupon card, its
 * description and, when present, the stores that accept it. initData reads the coupon id and a
 * flag from the intent and asks the presenter once. The presenter answers through showLoading,
 * showContent or showError, and showContent builds each section with a presenter factory method
 * and hands them all to a single DelegateAdapter. Views are found by id in initView, and
 * getManager hands out the support fragment manager through the view contract.
 */
package com.rennofen.mall.ui.facial.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.BeautyCouponDetailContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.facial.BeautyCouponDetailModel;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：美容券详情. The coupon card, its description and the stores that take it; the detail is
 * asked for once a location fix exists.
 */
public class BeautyCouponDetailActivity extends BaseTopActivity<BeautyCouponDetailContract.View, BeautyCouponDetailContract.Presenter>
        implements BeautyCouponDetailContract.View {

    /**
     * Found by id in initView; null before it runs.
     */
    CommonTitleBar titlebar;
    RecyclerView recyclerView;

    private DelegateAdapter delegateAdapter;
    /**
     * From the extras: the coupon id and the find flag passed on as the activity type.
     */
    private int serviceId;
    private int findFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @NonNull
    @Override
    public BeautyCouponDetailContract.Presenter createPresenter() {
        return new BeautyCouponDetailContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("美容券详情");
        // The refresh layout only hosts the load states here, since no pull or load-more listener
        // is set; the reload view is the only way to retry.
        setLoadService(findViewById(R.id.refreshLayout), new Callback.OnReloadListener() {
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
        // Both default to 0 when the extra is missing, and the request still goes out with that 0.
        serviceId = getIntent().getIntExtra("serviceId", 0);
        findFlag = getIntent().getIntExtra("findFlag", 0);
        loadData(true);
    }

    /**
     * Without a location fix the presenter starts locating and calls this again once it has one.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored, so every call asks for the whole detail again.
        getPresenter().findReservationCouponDetail(serviceId, findFlag);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, BeautyCouponDetailModel data) {
        // A detail without a coupon counts as no data: state 2 is set and the sections shown
        // before stay in the adapter.
        if (data == null || data.getReservationCoupon() == null) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        adapters.add(getPresenter().initCouponView(data));
        adapters.add(getPresenter().initDetailView(data));
        // The store section is the only optional one; example: a coupon with a null store list
        // yields two adapters, not three.
        if (data.getStoreInfoList() != null) {
            adapters.add(getPresenter().initStoreListView(data.getStoreInfoList()));
        }
        delegateAdapter.setAdapters(adapters);
        // Forces a full rebind once the adapter list has been swapped.
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // Every failure, whatever its code, shows state 3, whose reload view calls loadData again.
        showLoadWithConvertor(3);
    }

    @Override
    public FragmentManager getManager() {
        return getSupportFragmentManager();
    }
}
