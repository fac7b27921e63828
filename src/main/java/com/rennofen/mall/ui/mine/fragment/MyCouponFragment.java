/*
 * Shows one tab of coupons for the status given in its arguments. It sets up a pull-to-refresh
 * list and hands every refresh, load-more and LoadSir retry to the presenter along with that
 * status. No adapter is set on the list here. The presenter's showLoading and showError callbacks
 * both end both refresh indicators. showLoading switches to state 2 and showError to state 3,
 * while showContent does nothing.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyCouponContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * One tab of my discount coupons, by status (1 unused, 2 used, 3 expired). The presenter's page
 * request hands no rows back, so the tab shows its empty page once the request is sent.
 */
public class MyCouponFragment extends BaseTopFragment<MyCouponContract.View, MyCouponContract.Presenter>
        implements MyCouponContract.View {

    /**
     * Both views are looked up from mRootView in initView and are null until then.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private int status;

    /**
     * The status is read back from the arguments in initData.
     */
    public static MyCouponFragment newInstance(int status) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public MyCouponContract.Presenter createPresenter() {
        return new MyCouponContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    /**
     * The list registers its refresh layout (the layout's root) with LoadSir in initView, so the
     * page handed to the host is LoadSir's wrapper.
     */
    @Override
    protected boolean isMultiFragment() {
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setRefreshLayout(refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadData(false);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Falls back to status 1 when there are no arguments or no "status" key.
        status = bundle == null ? 1 : bundle.getInt("status", 1);
        // No loading state is shown before this first request.
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The same status is sent on every call; only the refresh flag changes.
        getPresenter().getMemberCouponDiscountPage(pullToRefresh, status);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Either indicator may be running, so both are ended whichever kind of request this was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // State 2 is shown whatever the flag, so the tab always ends up on the same page after a
        // request.
        showLoadWithConvertor(2);
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // A failure from either kind of request ends both indicators and switches to state 3.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showLoadWithConvertor(3);
    }
}
