/*
 * Shows the confirmation screen for a breakfast coupon order and passes its inputs and events to a
 * BreakfastOrderContract.Presenter. The routed type, breakfastId and free values must be injected
 * before initView, which hands them to the presenter before any load starts. initData then shows
 * the loading state and asks the presenter for the coupon info and the location. The presenter
 * answers through showContent, which rebuilds the list from the adapters it returns, and through
 * setPrice. A store chosen on another screen comes back through onActivityResult.
 */
package com.rennofen.mall.ui.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.life.BreakfastOrderContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.life.BreakfastCouponModel;
import com.rennofen.mall.util.ViewUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * 早餐券订单确认
 */
@Route(path = "/life/BreakfastOrder")
public class BreakfastOrderActivity extends BaseTopActivity implements BreakfastOrderContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_payPrice)
    TextView tv_payPrice;

    /**
     * Hosts the presenter's sub-adapters, and the whole set is replaced on each showContent call.
     */
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager layoutManager;
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * The injector fills this and the next two fields from the routing extras; these initial
     * values remain when an extra is missing.
     */
    @Autowired
    public int type = 0;
    @Autowired
    public int breakfastId = 0;
    @Autowired
    public boolean free = false;

    @NonNull
    @Override
    public BreakfastOrderContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // showLoadWithConvertor gets 1 here, 4 in showContent and 3 in showError; isRefresh is not
        // used.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, Object object) {
        showLoadWithConvertor(4);
        // The adapter list is fetched from the presenter again on every call and replaces the
        // previous set, and then listNotifyDataSetChanged redraws it.
        adapters = ((BreakfastOrderContract.Presenter) getPresenter()).initAdapter();
        delegateAdapter.setAdapters(adapters);
        listNotifyDataSetChanged();
    }

    @Override
    public void showError(boolean isRefresh, int actionType, String msg) {
        showLoadWithConvertor(3);
        // msg goes straight into a toast; actionType and isRefresh are not read.
        showToast(msg);
    }

    /**
     * Starts two requests, coupon info and location. isRefresh is ignored, so refresh, load more
     * and reload all run the same calls.
     */
    @Override
    public void loadData(boolean isRefresh) {
        ((BreakfastOrderContract.Presenter) getPresenter()).getCouponInfo();
        ((BreakfastOrderContract.Presenter) getPresenter()).startLocation();
    }

    /**
     * The three presenter setters run first so the presenter holds type, breakfastId and free
     * before the first load in initData.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ((BreakfastOrderContract.Presenter) getPresenter()).setType(type);
        ((BreakfastOrderContract.Presenter) getPresenter()).setBreakfastId(breakfastId);
        ((BreakfastOrderContract.Presenter) getPresenter()).setFree(free);
        setTitleBar(titlebar);
        setupRecyclerView();
        setRefreshLayout(refreshLayout);
        // Tapping reload on the load-service error view shows the loading state again and repeats
        // the full load.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(true);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        // Both listeners are registered, but the two enable calls below turn pull-to-refresh and
        // load-more off, so they fire only if those gestures are enabled again.
        setRefreshListener(this::refresh);
        setLoadMoreListener(this::loadMore);
        // Pay taps go through BreakfastPayClickListener, which drops fast repeated clicks before
        // it asks the presenter to generate the order.
        tv_pay.setOnClickListener(new BreakfastPayClickListener(this));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    private void refresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        loadData(false);
    }

    private void setupRecyclerView() {
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        // 自定义回收池，类型 0 最多缓存 10 个
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showLoading(true);
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakfast_order;
    }

    @NonNull
    public BreakfastOrderContract.Presenter newPresenter() {
        return new BreakfastOrderContract.Presenter();
    }

    /**
     * Returns the pool installed in setupRecyclerView, whose view type 0 is capped at 10 cached
     * views.
     */
    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        return recyclerView.getRecycledViewPool();
    }

    @Override
    public void listNotifyDataSetChanged() {
        // Lays the list out again and then rebinds every sub-adapter of the delegate adapter.
        recyclerView.requestLayout();
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public FragmentManager getManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void setPrice(BreakfastCouponModel model) {
        // Prefixes the yuan sign and a space to the formatted pay price of the model.
        tv_payPrice.setText("¥ " + ViewUtils.formatPrice(model.getPayPrice()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 that carries data is handled; anything
        // else is ignored. The extra is cast to StoreDetailsEntity, so the returning screen must
        // put that type under "storeDetailsEntity".
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                StoreDetailsEntity storeDetailsEntity = (StoreDetailsEntity) data.getSerializableExtra("storeDetailsEntity");
                ((BreakfastOrderContract.Presenter) getPresenter()).setStoreDetailsEntity(storeDetailsEntity);
                ((BreakfastOrderContract.Presenter) getPresenter()).setSelectStore(true);
                // The new store is stored and flagged as selected before the list redraws. The
                // order is then confirmed again, and after that the shop time is reset to an empty
                // string.
                listNotifyDataSetChanged();
                ((BreakfastOrderContract.Presenter) getPresenter()).lifeOrderConfirm();
                ((BreakfastOrderContract.Presenter) getPresenter()).setShopTime("");
            }
        }
    }

    /**
     * RxBus delivers TAG_LIFE_PAYSUCCESS on the main thread. The string payload is ignored and the
     * order is confirmed again.
     */
    @Subscribe(tags = {@Tag("TAG_LIFE_PAYSUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onSettingPWD(String result) {
        ((BreakfastOrderContract.Presenter) getPresenter()).lifeOrderConfirm();
    }
}
