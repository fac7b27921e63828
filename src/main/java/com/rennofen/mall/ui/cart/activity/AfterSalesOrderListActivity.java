/*
 * Shows a paged list of return orders. initView wires pull-to-refresh, load-more and the reload
 * callback to loadData, which asks the presenter for a page. The presenter answers through
 * showLoading, showContent and showError. showContent merges each page into orderList, and the
 * single OrderListAdapter reads rows from that list by position, so the list must be changed
 * before the adapter is notified. Row binding is split between OrderListAdapter and bindOrderItem
 * here, and createGoodsAdapter builds a nested goods adapter for each row. A TAG_ORDER_DELETE bus
 * event reloads the first page.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.AfterSalesContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.ExpressDetailModel;
import com.rennofen.mall.model.cart.OrderReturnItemModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 退换货订单
 */
@Route(path = "/cart/AfterSalesOrderListActivity")
public class AfterSalesOrderListActivity extends BaseTopActivity implements AfterSalesContract.View<List<OrderReturnItemModel.ContentBean>> {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared with OrderListAdapter, which reads rows from it directly. It is created once in
     * initData and kept as the same instance, so the clear and addAll calls in showContent are
     * what the adapter sees.
     */
    List<OrderReturnItemModel.ContentBean> orderList;//订单列表
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Set by createOrderAdapter and stays null until the first non-empty page arrives, so
     * notifyAdapter does nothing before then.
     */
    private BaseDelegateAdapter orderAdapter;//订单列表adapter

    @Override
    public int getLayoutId() {
        return R.layout.activity_returnorder;
    }

    @NonNull
    @Override
    public AfterSalesContract.Presenter createPresenter() {
        return new AfterSalesContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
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
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // Keeps up to 40 recycled views of view type 0 in the pool used by this list.
        recycledViewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderList = new ArrayList<>();
        loadData(true);
    }

    private void refreshAdapter() {
        // The first non-empty page builds the adapter list once, holding only the order adapter.
        // Later pages reuse it and only notify, because the order adapter already reads the shared
        // orderList.
        if (adapters == null) {
            adapters = new ArrayList<>();
            adapters.add(createOrderAdapter());
            delegateAdapter.setAdapters(adapters);
        } else {
            notifyAdapter();
        }
        recyclerView.requestLayout();
    }

    @Override
    public void setExpressDetail(ExpressDetailModel model) {

    }

    @Override
    public void showContent(boolean autoRefresh, List<OrderReturnItemModel.ContentBean> data) {
        // A refresh (autoRefresh true) replaces the list with the first page; a load-more appends
        // to it.
        if (autoRefresh) {
            orderList.clear();
        }
        orderList.addAll(data);
        // Clears any earlier no-more-data flag before finishLoadMore sets it again from the new
        // size.
        refreshLayout.resetNoMoreData();
        if (autoRefresh) {
            // The third argument marks no more data when fewer rows than pageNo * 20 have arrived.
            // For example, pageNo 2 with 35 rows gives 35 < 40, so load-more stops, while 40 rows
            // keeps it open. Both branches pass the same value.
            refreshLayout.finishLoadMore(0, true,
                    Boolean.valueOf(orderList.size() < ((AfterSalesContract.Presenter) getPresenter()).getPageNo() * 20));
        } else {
            refreshLayout.finishLoadMore(0, true, orderList.size() < ((AfterSalesContract.Presenter) getPresenter()).getPageNo() * 20);
        }
        // An empty result after merging switches the load service to state 2 without touching the
        // adapter. Otherwise state 4 is shown and the rows are bound.
        if (orderList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            refreshAdapter();
        }
    }

    @Override
    public void showLoading(boolean autoRefresh) {
        // Only a first-page load shows the loading state, so a load-more keeps the current rows on
        // screen.
        if (autoRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showError(boolean autoRefresh, int errorCode, String errorMessage) {
        // Both indicators are finished because the failed request may have come from either a
        // refresh or a load-more. Only a first-page failure replaces the content with state 3.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (autoRefresh) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void loadData(boolean autoRefresh) {
        ((AfterSalesContract.Presenter) getPresenter()).getReturnOrderList(autoRefresh);
    }

    public void notifyAdapter() {
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
    }

    public BaseDelegateAdapter createOrderAdapter() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // Passes the shared orderList, and OrderListAdapter binds each row from
        // activity.orderList.
        orderAdapter = new OrderListAdapter(this, getContextActivity(), helper, R.layout.adapter_orderlist, orderList, 1);
        return orderAdapter;
    }

    public void bindOrderItem(BaseDelegateAdapter.BaseViewHolder holder, OrderReturnItemModel.ContentBean item) {
        TextView tvState = holder.getView(R.id.tv_pay_state);//状态
        Button btnDetails = holder.getView(R.id.bt_info);//查看详情
        Button btnDel = holder.getView(R.id.bt_del);//删除订单
        // Listeners are set on every bind so that a recycled row acts on the item it now shows.
        btnDetails.setOnClickListener(new OrderDetailClickListener(this, item));
        btnDel.setOnClickListener(new DeleteClickListener(this, item));

        // Both buttons are reset before the switch, so a recycled row never keeps buttons from a
        // previous item. Each case then adjusts only what its status allows.
        btnDetails.setVisibility(View.VISIBLE);
        btnDel.setVisibility(View.GONE);

        //按售后状态显示状态文字和按钮
        switch (item.getReturnStatus()) {
            case 1:
                tvState.setText(R.string.aftersales_returning);
                break;
            case 2:
                tvState.setText(R.string.aftersales_return_failed);
                //退货失败
                btnDel.setVisibility(View.VISIBLE);
                break;
            case 10:
                tvState.setText(R.string.aftersales_intervention);
                // Status 10 sets its text and hides the details button as well, so the row shows
                // no action button.
                btnDetails.setVisibility(View.GONE);
                break;
            case 11:
                //平台维权支持卖家
                tvState.setText(R.string.aftersales_support_seller);
                break;
            case 12:
                //平台维权支持买家
                tvState.setText(R.string.aftersales_support_buyer);
                break;
            case 20:
                //退货成功
                tvState.setText(R.string.aftersales_success);
                btnDel.setVisibility(View.VISIBLE);
                break;
            // Any other status leaves the buttons as they were reset above and does not set the
            // state text.
            default:
                break;
        }

    }

    /**
     * Builds the nested adapter for one order's goods. The item count is the list size, rows are
     * laid out linearly on a white background, and every row receives returnPrice and the parent
     * item.
     */
    public BaseDelegateAdapter createGoodsAdapter(OrderReturnItemModel.ContentBean item, List<OrderReturnItemModel.ContentBean.ReturnOrderItemListBean> list, double returnPrice) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setBgColor(getContextActivity().getResources().getColor(R.color.color_ffffff));
        return new GoodsListAdapter(this, getContextActivity(), helper, R.layout.adapter_orderlist_goods, list.size(), 21, list, returnPrice, item);
    }

    /**
     * Bus handler for TAG_ORDER_DELETE, delivered on the main thread. The string payload is
     * ignored and the list reloads from the first page.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("TAG_ORDER_DELETE")
    })
    public void onOrderListUpdate(String s) {
        loadData(true);
    }

}
