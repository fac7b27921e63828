/*
 * Screen listing the user's beauty coupons followed by recommended goods, built as one
 * RecyclerView of five vlayout section adapters that the presenter creates. initData registers the
 * sections in a fixed order and starts loading. The presenter answers through the Success
 * callbacks, which update the shared coupons and recommendGoods lists, or the presenter's count,
 * and refresh the matching section by index. Loading the coupon list also computes the lowest
 * activity money, which drives every recommendation request, both the first one and each
 * load-more.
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
import com.rennofen.mall.contract.facial.BeautyCouponContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 美容优惠券
 */
@Deprecated
public class BeautyCouponActivity extends BaseTopActivity implements BeautyCouponContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DelegateAdapter adapter;
    /**
     * Index order matters: callbacks refresh entries 1 (count), 2 (coupons) and 4
     * (recommendations) by position, so initData must add the sections in this order.
     */
    private List<DelegateAdapter.Adapter> delegateAdapters = new ArrayList<>();
    /**
     * Lowest activity money among the last loaded coupons; it stays 0.0 until a non-empty list
     * arrives, so a load-more before then asks with 0.
     */
    private double minActivityMoney;

    /**
     * Owned here and handed to the sections at init, so the adapters read these same lists; they
     * are changed in place and never reassigned.
     */
    private List<BeautyCouponModel.ContentBean> coupons = new ArrayList<>();
    private List<GoodsListModel> recommendGoods = new ArrayList<>();

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, Boolean data) {
        updateContent(pullToRefresh, data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        setupViews();
    }

    /**
     * 初始化视图
     */
    private void setupViews() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 may keep up to 40 recycled views in this pool.
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is off; the refresh layout serves load-more, which fetches further
        // recommendations using the current minimum.
        refreshLayout.setEnableRefresh(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((BeautyCouponContract.Presenter) getPresenter()).getRecommendList(minActivityMoney);
            }
        });
        // Tapping the load service's reload view reruns both coupon requests.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        delegateAdapters.add(((BeautyCouponContract.Presenter) getPresenter()).initTopView());//顶部视图
        delegateAdapters.add(((BeautyCouponContract.Presenter) getPresenter()).initBeautyCountView());//美容券数量视图
        delegateAdapters.add(((BeautyCouponContract.Presenter) getPresenter()).initBeautyCouponView(coupons));//美容券列表
        delegateAdapters.add(((BeautyCouponContract.Presenter) getPresenter()).initRecommendTitle());//推荐标题
        delegateAdapters.add(((BeautyCouponContract.Presenter) getPresenter()).initRecommendView(recommendGoods));//推荐商品
        adapter.setAdapters(delegateAdapters);
        ((BeautyCouponContract.Presenter) getPresenter()).setFragmentManager(getSupportFragmentManager());
        loadData(false);
    }

    @NonNull
    public BeautyCouponContract.Presenter newPresenter() {
        return new BeautyCouponContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // pullToRefresh is ignored; every load shows load state 1.
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // The code and message are ignored; any error switches the page to load state 3.
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((BeautyCouponContract.Presenter) getPresenter()).getBeautyCouponCount();
        ((BeautyCouponContract.Presenter) getPresenter()).getBeautyCouponList();
    }

    @Override
    public void getBeautyCouponListSuccess(List<BeautyCouponModel.ContentBean> data) {
        if (null != data && data.size() > 0) {
            // Replaces the list, so calling loadData again, e.g. on reload, shows each coupon once.
            coupons.clear();
            coupons.addAll(data);
            delegateAdapters.get(2).notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            showLoadWithConvertor(4);

            // Minimum of getActivityMoney over the new list: for 50, 20 and 30 the result is 20.
            // Starting from element 0 makes the first comparison a no-op.
            minActivityMoney = data.get(0).getActivityMoney();
            for (int i = 0; i < data.size(); i++) {
                if (minActivityMoney > data.get(i).getActivityMoney()) {
                    minActivityMoney = data.get(i).getActivityMoney();
                }
            }
            ((BeautyCouponContract.Presenter) getPresenter()).getRecommendList(minActivityMoney);
        } else {
            // A null or empty list shows load state 2 and requests no recommendations.
            showLoadWithConvertor(2);
        }

    }

    @Override
    public void getBeautyCouponCountSuccess(Integer count) {
        ((BeautyCouponContract.Presenter) getPresenter()).setCount(count);
        delegateAdapters.get(1).notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendSuccess(List<GoodsListModel> data) {
        // Ends the load-more spinner first, so it stops even when the response is empty.
        refreshLayout.finishLoadMore();
        if (null != data && data.size() > 0) {
            // Appends rather than replaces, so each load-more page extends the recommendations.
            recommendGoods.addAll(data);
            delegateAdapters.get(4).notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        }
    }

    public void updateContent(boolean pullToRefresh, Boolean model) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_coupon;
    }

}
