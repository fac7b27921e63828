/*
 * Shows a paged, pull-to-refresh list of CouponProjectEntity items for one shop code, fetched
 * through EStoreHomeFragmentContract.Presenter.findReservationCoupon. newInstance puts the shop
 * code in the arguments bundle and initData reads it from there. setShopCode can replace it later,
 * and each of these starts a refresh. The refresh, pull-up and reload callbacks all go through
 * loadData, and results come back through showContent or showError. The projects list is handed to
 * the adapter the presenter builds on the first result, so every later change to that list is
 * followed by notifyDataSetChanged.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreHomeFragmentContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.coupon.CouponProjectEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EStoreHomeProjectFragment extends BaseTopFragment implements EStoreHomeFragmentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Bundle key that newInstance writes and initData reads, so both must use this same constant.
     */
    private static final String shopCodeKey = "shopCode";
    private String shopCode;
    private DelegateAdapter delegateAdapter;
    /**
     * The same list object is passed to initProjectAdapter, and showContent clears and appends to
     * it in place rather than assigning a new list.
     */
    private List<CouponProjectEntity> projects = new ArrayList<>();
    private BaseDelegateAdapter projectAdapter;


    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static EStoreHomeProjectFragment newInstance(String shopCode) {
        EStoreHomeProjectFragment fragment = new EStoreHomeProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString(shopCodeKey, shopCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_goods;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Pull-up loading is not offered while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        // The DelegateAdapter is attached here, empty, because showContent adds the project
        // adapter to it only when the first result arrives.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Tapping the load-status view retries with a full refresh, the same request as
        // pull-to-refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Requires the fragment to have been created through newInstance, because the arguments
        // bundle is read without a null check.
        shopCode = getArguments().getString(shopCodeKey);
        loadData(true);
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
        loadData(true);
    }


    @Override
    public void loadData(boolean isRefresh) {
        // An empty or null shop code skips the request, so neither showContent nor showError will
        // follow for this call.
        if (TextUtils.isEmpty(shopCode)) return;
        ((EStoreHomeFragmentContract.Presenter) presenter).findReservationCoupon(isRefresh, shopCode);
    }

    @Override
    public void showContent(boolean isRefresh, Object data) {
        // The adapter is created lazily on the first result with the shop code current at that
        // moment; a later setShopCode reloads data but does not rebuild the adapter.
        if (projectAdapter == null) {
            projectAdapter = ((EStoreHomeFragmentContract.Presenter) presenter).initProjectAdapter(projects, shopCode);
            delegateAdapter.addAdapter(projectAdapter);
        }
        List<CouponProjectEntity> projectEntities = (List<CouponProjectEntity>) data;
        // A refresh empties the list before appending and switches the load view to state 4; a
        // load-more only appends.
        if (isRefresh) {
            projects.clear();
            refreshLayout.finishRefresh();
            showLoadWithConvertor(4);
        } else {
            // Load-more ends at once and marks no more data when the page held fewer than 20
            // items; for example, 12 results stops further paging, while exactly 20 leaves it
            // open.
            refreshLayout.finishLoadMore(0, true, projectEntities.size() < 20);
        }
        projects.addAll(projectEntities);
        projectAdapter.notifyDataSetChanged();
        // Checked after appending, so an empty refresh, or an empty load-more onto an already
        // empty list, shows state 2.
        if (projects.size() == 0) {
            showLoadWithConvertor(2);
        }
    }

    public EStoreHomeFragmentContract.Presenter newPresenter() {
        return new EStoreHomeFragmentContract.Presenter();
    }

    /**
     * Errors during load-more leave the current content as it is; only a failed refresh switches
     * to the error view. Either way the refresh or load-more animation is ended.
     */
    @Override
    public void showError(boolean isRefresh, int errorCode, String errorMsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
        if (isRefresh)
            showLoadWithConvertor(3);
    }

    @Override
    public FragmentManager getFragManager() {
        return getFragmentManager();
    }

}
