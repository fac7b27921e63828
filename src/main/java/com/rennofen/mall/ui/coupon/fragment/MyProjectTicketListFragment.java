/*
 * Shows one status's reservation tickets as a pull-to-refresh, load-more list. The status is read
 * from the arguments in onAttach and sent with every findReservationCoupon request, and the
 * presenter answers through showContent, showError or deleteProTicketSuccess. Pages pile up in
 * mMyProjectCouponEntities, which each refresh clears, and on every update the presenter's
 * initList turns the whole list into vlayout sub-adapters. Bus events for orders, comments and
 * ticket status changes, and a successful delete, all reload from the first page.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.content.Context;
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
import com.rennofen.mall.contract.coupon.MyProjectTicketListContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyProjectTicketListFragment extends BaseTopFragment<MyProjectTicketListContract.View
        , MyProjectTicketListContract.Presenter> implements MyProjectTicketListContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Bundle key for the ticket status; MyProjectTicketFragment passes the tab index minus one
     * under it.
     */
    public static final String PROJECT_STATUS = "project_status";

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Read from the arguments in onAttach, so it is set before initData's first load; a missing
     * bundle leaves it 0.
     */
    private int mStatus;
    private List<DelegateAdapter.Adapter> mAdapters;

    /**
     * Holds all rows loaded since the last refresh; each load-more page is appended here before
     * the adapters are rebuilt.
     */
    List<MyProjectCouponEntity> mMyProjectCouponEntities = new ArrayList<>();

    public static MyProjectTicketListFragment newInstance(int status) {
        MyProjectTicketListFragment frag = new MyProjectTicketListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MyProjectTicketListFragment.PROJECT_STATUS, status);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected boolean isMultiFragment() {
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Unlike pull-down, the reload tap shows the loading state itself before
                // requesting the first page.
                showLoading(true);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (null != arguments) {
            mStatus = arguments.getInt(PROJECT_STATUS);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        setRefreshLayout(refreshLayout);
        setRefreshListener(refreshLayout -> loadData(true));
        setLoadMoreListener(refreshLayout -> loadData(false));
    }


    private void initRecyclerView() {
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @NonNull
    @Override
    public MyProjectTicketListContract.Presenter createPresenter() {
        return new MyProjectTicketListContract.Presenter();
    }

    @Override
    public void deleteProTicketSuccess() {
        // After a delete the list reloads from the first page rather than removing the row
        // locally.
        loadData(true);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Switches to load-state 1 for both refresh and load-more requests.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, List<MyProjectCouponEntity> data) {
        if (isRefresh) {
            // A refresh starts the stored list over, so the new first page replaces older rows.
            mMyProjectCouponEntities.clear();
            refreshLayout.finishRefresh();
        } else {
            int size = CollectionUtils.isEmpty(data) ? 0 : data.size();
            // Fewer than 20 items sets no-more-data on the footer, with a null page counted as 0.
            refreshLayout.finishLoadMore(0, true, size < 20);
        }
        mMyProjectCouponEntities.addAll(data);
        // The empty state follows the stored total, so an empty load-more page after earlier rows
        // still shows state 4.
        if (mMyProjectCouponEntities.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            // Adapters are rebuilt from the full stored list each time, and every one is notified,
            // not just those for the last page.
            List<DelegateAdapter.Adapter> adapterList = getPresenter().initList(mMyProjectCouponEntities);
            delegateAdapter.setAdapters(adapterList);
            for (DelegateAdapter.Adapter adapter : adapterList) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(boolean isRefresh, int code, String errorInfo) {
        // A failed refresh shows state 3, while a failed load-more only stops the footer; no toast
        // is shown in either case.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            // roll back the page counter so the failed page is requested again
            getPresenter().getApiBaseAttr().setPage(getPresenter()
                    .getApiBaseAttr().getPage() - 1);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // mStatus selects which tickets the presenter requests; isRefresh is passed on so the
        // presenter can tell a first-page load from the next page.
        getPresenter().findReservationCoupon(isRefresh, mStatus);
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
     * Each of these three bus events reloads the first page on the main thread; the payload string
     * is ignored.
     */
    @Subscribe(tags = {@Tag("TAG_ORDER_SUBSCRIBE_SUCCESS")}
            , thread = EventThread.MAIN_THREAD)
    public void onMessageEvent(String isSuccess) {
        loadData(true);

    }

    @Subscribe(tags = {@Tag("TAG_SUBMIT_COMMENT_SUCCESS")}
            , thread = EventThread.MAIN_THREAD)
    public void onCommentEvent(String isSuccess) {
        loadData(true);

    }

    @Subscribe(tags = {@Tag("TAG_PRO_TICKET_STATUS_CHANGE")}
            , thread = EventThread.MAIN_THREAD)
    public void onMessageEvent1(String isSuccess) {
        loadData(true);

    }
}
