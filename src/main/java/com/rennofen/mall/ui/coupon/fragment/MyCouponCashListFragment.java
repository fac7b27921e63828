/*
 * Shows the user's cash coupons for one status as a pull-to-refresh, load-more list. newInstance
 * stores the status under "state", and initData passes the arguments to the presenter and starts a
 * refresh. The presenter then calls back into showLoading, showContent or showError. Rows are
 * built by the presenter's initList into vlayout sub-adapters hosted by one DelegateAdapter, and
 * those callbacks drive the SmartRefreshLayout header, footer and load-state views. Three bus
 * events each trigger a fresh first-page load.
 */
package com.rennofen.mall.ui.coupon.fragment;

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
import com.rennofen.mall.contract.coupon.MyCouponCashListContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyCouponCashListFragment extends BaseTopFragment<MyCouponCashListContract.View,
        MyCouponCashListContract.Presenter> implements MyCouponCashListContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<DelegateAdapter.Adapter> mAdapters;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;

    /**
     * The status travels in the arguments bundle, so it survives fragment re-creation; the key
     * "state" is what the presenter receives through setBundle.
     */
    public static MyCouponCashListFragment newInstance(int status) {
        MyCouponCashListFragment frag = new MyCouponCashListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", status);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected boolean isMultiFragment() {
        // Registers the load-state views around the refresh layout as a side effect before
        // returning true; tapping the reload view runs a full refresh, the same as pulling down.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(),
                new ErrorViewCallback());
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        // Pull-down reloads from the first page (true) and the footer asks for the next page
        // (false); both reach the presenter through loadData.
        setRefreshListener(refreshLayout -> loadData(true));
        setLoadMoreListener(refreshLayout -> loadData(false));
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the private pool at 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        // The true flag makes the sub-adapters share one view-type space, so pooled views can be
        // reused across them.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The presenter gets the bundle only here, so it must happen before the first request.
        getPresenter().setBundle(getArguments());
        loadData(true);
    }

    @NonNull
    @Override
    public MyCouponCashListContract.Presenter createPresenter() {
        return new MyCouponCashListContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a pull-to-refresh request switches to load-state 1; load-more requests keep the
        // current list and rely on the footer.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }

    }

    @Override
    public void showContent(boolean isRefresh, List<CouponCashEntity> data) {
        // Rows come from the presenter's initList rather than from data, which here only decides
        // the footer and empty-state outcome. initList must return at least one adapter, because
        // the first one is notified directly.
        mAdapters = getPresenter().initList();
        delegateAdapter.setAdapters(mAdapters);
        mAdapters.get(0).notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            // A null or empty page counts as 0, and fewer than 20 items sets no-more-data. For
            // example, 12 items end load-more with the no-more-data flag set, while 20 keep
            // load-more enabled.
            int size = CollectionUtils.isEmpty(data) ? 0 : data.size();
            refreshLayout.finishLoadMore(0, true, size < 20);
        }

        // Only an empty refresh result switches to state 2; an empty load-more page still shows
        // state 4, so earlier rows stay visible.
        if (isRefresh && (data == null || data.size() == 0)) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }

    }

    @Override
    public void showError(boolean isRefresh, int code, String errorInfo) {
        // A failed refresh replaces the list with state 3, while a failed load-more only stops the
        // footer; the error text is toasted in both cases.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
        showToast(errorInfo);
    }

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().getMyCashCouponList(isRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }


    @Override
    public FragmentManager getFragManager() {
        return getChildFragmentManager();
    }

    /**
     * Each of these three bus events triggers a first-page reload on the main thread; the String
     * payload is ignored.
     */
    @Subscribe(tags = {@Tag("TAG_COUPON_RECEIVE_SUCCESS")}
            , thread = EventThread.MAIN_THREAD)
    public void onMessageEvent(String isSuccess) {
        loadData(true);
    }

    @Subscribe(tags = {@Tag("TAG_ORDER_SUBSCRIBE_SUCCESS")}
            , thread = EventThread.MAIN_THREAD)
    public void onMessageEvent1(String isTag) {
        loadData(true);
    }

    @Subscribe(tags = {@Tag("TAG_COUPON_CASH_STATUS_CHANGE")}
            , thread = EventThread.MAIN_THREAD)
    public void onMessageEvent2(String isTag) {
        loadData(true);
    }
}
