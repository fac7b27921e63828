/*
 * Page fragment that shows a pull-to-refresh, load-more list of beauty coupons, using the same
 * presenter contract as the store coupon dialog. The presenter is set up with both flags false,
 * and then loadData sends every first load, refresh, load-more and reload to getBeautyCouponList.
 * Results come back through showContent and showError, which end the pull gesture and set the
 * load-state view.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.FacialCouponContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FacialCouponListFragment
        extends BaseTopFragment<FacialCouponContract.View, FacialCouponContract.Presenter>
        implements FacialCouponContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static FacialCouponListFragment newInstance() {
        FacialCouponListFragment facialCouponFragment = new FacialCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStoreOrCoupon", false);
        facialCouponFragment.setArguments(bundle);
        return facialCouponFragment;
    }

    /**
     * Besides returning true, this sets up the load service, whose reload restarts from the first
     * page.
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
    public int getLayoutId() {
        return R.layout.layout_ptr;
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
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Unlike the choose dialog, no store is set here, and both initData flags are false.
        getPresenter().initData(false, false);
        loadData(true);
    }

    @NonNull
    @Override
    public FacialCouponContract.Presenter createPresenter() {
        return new FacialCouponContract.Presenter();
    }

    @Override
    public void loadData(boolean refresh) {
        getPresenter().getBeautyCouponList(refresh);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public FragmentManager getFragManager() {
        return getChildFragmentManager();
    }

    /**
     * Left empty: this page does not close itself when the presenter asks.
     */
    @Override
    public void dimissDialog() {

    }

    @Override
    public void showLoading(boolean show) {
        // Only a true value shows the loading state.
        if (show) showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isrefresh, Boolean hasMore) {
        updateCouponList(isrefresh, hasMore);
    }

    /**
     * Same as in the choose dialog: finish the refresh or load-more that matches the request, then
     * show state 2 if more pages remain and 4 otherwise.
     */
    public void updateCouponList(boolean isrefresh, Boolean hasMore) {
        if (isrefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (hasMore) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }

    @Override
    public void showError(boolean show, int errorCode, String msg) {
        // The error state is shown only when show is true.
        if (show) showLoadWithConvertor(3);
    }
}
