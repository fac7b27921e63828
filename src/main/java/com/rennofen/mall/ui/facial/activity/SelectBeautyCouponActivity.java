/*
 * Lists beauty coupons, lets the user pick one and returns it to the caller as the activity
 * result. When the intent carries a storeId other than -1, the list comes from that store's
 * coupons; otherwise it comes from the general coupon list. initView creates the recycler and the
 * refresh, load-more and reload hooks. initData then builds one list adapter from coupons and
 * starts the first load. showCouponPage fills that same list in place, and choosing a coupon ends
 * the screen through selectBeautyCoupon.
 */
package com.rennofen.mall.ui.facial.activity;

import android.content.Intent;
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
import com.rennofen.mall.contract.facial.SelectBeautyCouponContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class SelectBeautyCouponActivity extends BaseTopActivity<SelectBeautyCouponContract.View, SelectBeautyCouponContract.Presenter> implements SelectBeautyCouponContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initRecyclerView; it must exist before initData sets its adapters.
     */
    private DelegateAdapter delegateAdapter;
    private BeautyCouponModel.ContentBean selectedCoupon;
    /**
     * Holds exactly one adapter once initData has run, and showCouponPage notifies it by index 0.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * Filled in place by showCouponPage and never reassigned, so it stays the list handed to the
     * adapter in initData.
     */
    private List<BeautyCouponModel.ContentBean> coupons = new ArrayList<>();
    /**
     * -1 selects the general coupon list in loadData; any other value loads that store's coupons.
     */
    private int storeId = -1;

    @NonNull
    @Override
    public SelectBeautyCouponContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean onRefresh, BeautyCouponModel data) {
        showCouponPage(onRefresh, data);
    }

    @Override
    public void initView(@Nullable Bundle state) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        initRecyclerView();
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // Refresh reloads with true and load-more with false, and showCouponPage receives the same
        // split back as onRefresh.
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

        // Reload from the load service refetches as a refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

    }


    @Override
    public void initData(@Nullable Bundle state) {
        Intent intent = getIntent();
        // With no intent or no extras storeId stays -1 and the general coupon list is loaded.
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle != null) {
            // storeId is read from the extras; with the key absent it stays -1.
            storeId = bundle.getInt("storeId", -1);
        }
        // Needs delegateAdapter, so initView must have run first.
        adapters.add(getPresenter().initBeautyCouponListView(coupons));
        delegateAdapter.setAdapters(adapters);
        loadData(true);
    }

    @NonNull
    public SelectBeautyCouponContract.Presenter newPresenter() {
        return new SelectBeautyCouponContract.Presenter();
    }


    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a page-level load shows state 1; a load-more leaves the page as it is.
        if(pullToRefresh){
            showLoadWithConvertor(1);
        }
    }

    /**
     * A refresh clears the list before the new page is appended, while load-more appends only.
     * A null page adds nothing to the list.
     */
    public void showCouponPage(boolean onRefresh, BeautyCouponModel coupon) {
        // A refresh clears the list first. With 10 shown items and a 5-item refresh page, 5
        // remain, while a 5-item load-more page makes 15.
        if (onRefresh) {
            coupons.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (coupon != null && coupon.getContent() != null) {
            coupons.addAll(coupon.getContent());
        }
        // Throws if initData has not yet added the adapter.
        adapters.get(0).notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();

        // Only a refresh changes the page state: state 2 when the new page is null or empty, state
        // 4 otherwise. A load-more page leaves the state unchanged.
        if (onRefresh) {
            if (coupon == null || coupon.getContent() == null || coupon.getContent().size() <= 0) {
                showLoadWithConvertor(2);
            } else {
                showLoadWithConvertor(4);
            }
        }
    }

    @Override
    public void showError(boolean onRefresh, int errorCode, String msg) {
        // A failed refresh ends the gesture and shows state 3. A failed load-more only ends its
        // gesture and keeps the list.
        if (onRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData(boolean showPageLoading) {
        // Passes showPageLoading through, so the presenter can report back whether the call was a
        // refresh.
        if (storeId != -1) {
            //门店指定优惠券列表
            getPresenter().getStoreUserCoupon(showPageLoading, storeId);
        } else {
            //普通优惠券列表
            getPresenter().getMyCoupon(showPageLoading, 0);
        }
    }

    @Override
    public void selectBeautyCoupon(BeautyCouponModel.ContentBean coupon) {
        // Adds the coupon to this activity's own intent under "selectBeautyCoupon", returns that
        // intent with result code 1000 and closes.
        setResult(1000, getIntent().putExtra("selectBeautyCoupon", coupon));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_beauty_coupon;
    }
}
