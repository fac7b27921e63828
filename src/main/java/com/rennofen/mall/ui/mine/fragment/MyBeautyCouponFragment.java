/*
 * Shows a paged list of beauty coupons for one status number, with pull-to-refresh and load-more.
 * newInstance stores the status in the arguments, and initData reads it back, hands it to the
 * presenter and requests the first page. The presenter answers through showContent or showError.
 * showContent clears or extends the coupons list, builds or notifies the vlayout adapters, and
 * then picks the page state and whether load-more stays on. RxBus handlers reload from the first
 * page, and which events trigger a reload depends on the status.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyBeautyCouponContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.facial.fragment.CouponIntroduceFragment;
import com.rennofen.mall.ui.facial.fragment.FacialStoreChooseFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyBeautyCouponFragment extends BaseTopFragment
        implements MyBeautyCouponContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Root vlayout adapter that holds the sub-adapters in adapterList; setupRecyclerView creates
     * it once.
     */
    private DelegateAdapter couponAdapter;
    /**
     * Null until the first result arrives, and refreshAdapters uses that null to choose between
     * building the sub-adapters and only notifying them.
     */
    private List<DelegateAdapter.Adapter> adapterList;
    /**
     * Status filter read from the arguments; it stays 0 when no arguments were set, and it decides
     * which bus events cause a reload.
     */
    private int status;
    /**
     * Rows shown so far; created on the first result, then cleared and refilled in place and never
     * reassigned.
     */
    private List<BeautyCouponModel.ContentBean> coupons;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean isMultiFragment() {
        // Registers the load-state overlay on refreshLayout as a side effect of this call; its
        // reload action restarts from the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    /**
     * The status travels in the arguments Bundle, which Android restores when it recreates the
     * fragment, so initData can still read it.
     */
    public static MyBeautyCouponFragment newInstance(int status) {
        MyBeautyCouponFragment fragment = new MyBeautyCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh reloads from the first page (true), and load-more asks for the following
        // page (false).
        setRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A separate pool that keeps up to 40 recycled views of view type 0 for the vlayout
        // sub-adapters.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        couponAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(couponAdapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_f3f3f3));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments, nothing is requested and status keeps its default of 0.
        Bundle bundle = getArguments();
        if (bundle == null) return;
        status = bundle.getInt("status");
        ((MyBeautyCouponContract.Presenter) getPresenter()).setStatus(status);
        loadData(true);
    }

    /**
     * The first call builds the coupon list adapter over coupons, adds a bottom adapter and
     * installs both. Later calls only notify. This holds up because coupons is refilled in place,
     * so the list object given to initListAdapterNew stays the same one.
     */
    private void refreshAdapters() {
        if (adapterList == null) {
            adapterList = new ArrayList<>();
            adapterList.add(((MyBeautyCouponContract.Presenter) getPresenter()).initListAdapterNew(coupons));
            adapterList.add(((MyBeautyCouponContract.Presenter) getPresenter()).initListBottom());
            couponAdapter.setAdapters(adapterList);
        } else {
            adapterList.get(0).notifyDataSetChanged();
            couponAdapter.notifyDataSetChanged();
        }
        recyclerView.requestLayout();
    }

    @NonNull public MyBeautyCouponContract.Presenter newPresenter() {
        return new MyBeautyCouponContract.Presenter();
    }

    /**
     * Only a pull-to-refresh switches the page to loading state 1; a load-more leaves the page as
     * it is.
     */
    @Override public void showLoading(boolean pullToRefresh) {
        if (pullToRefresh) showLoadWithConvertor(1);
    }

    @Override public void showContent(boolean pullToRefresh, BeautyCouponModel data) {
        showCoupons(pullToRefresh, data);
    }

    public void showCoupons(boolean pullToRefresh, BeautyCouponModel model) {
        // coupons must exist before refreshAdapters runs. A pull-to-refresh drops the old rows
        // before appending, while a load-more appends to them, and the matching refresh animation
        // is ended in each case.
        if (coupons == null) coupons = new ArrayList<>();
        if (pullToRefresh) {
            coupons.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        coupons.addAll(model.getContent());
        refreshAdapters();
        // An empty list shows state 2 and leaves the load-more setting unchanged. Otherwise state
        // 4 is shown, and load-more stays on only when the total is a multiple of 20: for example,
        // 40 rows keep it on and 47 turn it off.
        if (coupons.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            if (coupons.size() % 20 == 0) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * A failed refresh switches the page to state 3, while a failed load-more only ends its
     * animation and keeps the existing rows.
     */
    @Override public void showError(boolean pullToRefresh, int code, String msg) {
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Every request sends the current status together with the flag.
     */
    @Override public void loadData(boolean pullToRefresh) {
        ((MyBeautyCouponContract.Presenter) getPresenter()).getMyCoupon(pullToRefresh, status);
    }

    /**
     * Both opener methods show their fragment through the child fragment manager, passing fields
     * of the tapped coupon.
     */
    @Override public void showStoreChooseFragment(BeautyCouponModel.ContentBean data) {
        FacialStoreChooseFragment.newInstance(data.getId(), data).show(getChildFragmentManager());
    }

    @Override public void showCouponIntroduceFragment(BeautyCouponModel.ContentBean data) {
        CouponIntroduceFragment.newInstance(data.getTitle(), data.getProjectRemark())
                .show(getChildFragmentManager());
    }

    @Override public FragmentManager getFragManager() {
        return getChildFragmentManager();
    }

    /**
     * The bus handlers run on the main thread and ignore their string argument. A subscribe
     * success reloads only the status 0 list, TAG_BACK_BEAUTY reloads the lists for statuses 0, -1
     * and 1, and a received coupon reloads every list.
     */
    @Subscribe(tags = {@Tag("TAG_SUBSCRIBE_SUCCESS")},
            thread = EventThread.MAIN_THREAD) public void onSubscribeSuccess(String toast) {
        if (status == 0) loadData(true);
    }

    @Subscribe(tags = {@Tag("TAG_BACK_BEAUTY")},
            thread = EventThread.MAIN_THREAD) public void onReservationSuccess(String toast) {
        if (status == 0 || status == -1 || status == 1) loadData(true);
    }

    @Subscribe(tags = {@Tag("TAG_COUPON_RECEIVE_SUCCESS")},
            thread = EventThread.MAIN_THREAD) public void onMessageEvent(String str) {
        //领取成功
        loadData(true);
    }
}
