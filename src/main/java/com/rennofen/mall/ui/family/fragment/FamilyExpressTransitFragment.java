/*
 * Shows the user's orders as a paged list, lets them tick orders, and hands the goods order
 * numbers of the ticked ones to FamilyAuthorizeFragment. initView wires pull-to-refresh and
 * load-more to loadData, and initData sets list type 3 on the presenter before the first load. The
 * presenter answers through showContent or showError. setOrderItems merges each page into
 * orderItems, updates the load-more footer, rebuilds or notifies the single row adapter, and picks
 * a load-status view. Selection lives in each OrderItemModel's isCheck field. The select-all box
 * writes it for every order, TransitOrderCheckedChangeListener writes it for one order, and
 * updateCheckState counts it back into the box and the tv_get label.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.OrderContract;
import com.rennofen.mall.contract.family.FamilyExpressTransitContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.CouponRefundInfoModel;
import com.rennofen.mall.model.cart.ExpressDetailModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 途中订单
 */

public class FamilyExpressTransitFragment extends BaseTopFragment implements OrderContract.View {
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stays null until the first page arrives, so refreshAdapter also uses it as the sign that the
     * order adapter already exists.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private DelegateAdapter delegateAdapter;

    private BaseDelegateAdapter orderAdapter;
    /**
     * Holds every loaded page in order. TransitOrderListAdapter and the row listeners read and
     * write this list directly through the fragment, so it must be changed only here and then
     * followed by a notify.
     */
    List<OrderItemModel> orderItems = new ArrayList<>();

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_family_express_transit;
    }

    @Override
    public void showContent(boolean isRefresh, Object data) {
        // Presenter results arrive here. isRefresh tells setOrderItems whether to replace the list
        // or append to it.
        setOrderItems(isRefresh, (List<OrderItemModel>) data);
    }

    public static FamilyExpressTransitFragment newInstance() {
        return new FamilyExpressTransitFragment();
    }

    @Override
    protected boolean isMultiFragment() {
        // Besides answering false, this wraps refreshLayout in a load-status view whose reload
        // action fetches the first page again.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return false;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh always restarts from the first page, while load-more asks the presenter
        // for the following page.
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


        initRecyclerView();

    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        layoutManager.setRecycleOffset(100);
        recyclerView.setLayoutManager(layoutManager);

        // This pool is also handed to each row's nested goods list in TransitOrderListAdapter, so
        // outer and inner lists reuse one cache; view type 0 may keep up to 40 views.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((OrderContract.Presenter) getPresenter()).setOrderListType(3);
        loadData(true);
    }

    public FamilyExpressTransitContract.Presenter newPresenter() {
        return new FamilyExpressTransitContract.Presenter();
    }

    @Override
    public void loadData(boolean isRefresh) {
        ((OrderContract.Presenter) getPresenter()).getMyOrderList(isRefresh);
    }


    public void setOrderItems(boolean isRefresh, List<OrderItemModel> data) {
        // A refresh drops all earlier pages before adding, so page one replaces the list;
        // load-more only appends.
        if (isRefresh) {
            orderItems.clear();
        }
        orderItems.addAll(data);
        // Clears any earlier no-more-data flag, so the finishLoadMore call below decides it
        // afresh.
        refreshLayout.resetNoMoreData();
        if (isRefresh) {
            // Sets no-more-data when fewer orders are loaded than pageNo times 20. For example,
            // with pageNo 3, 55 orders is below 60 and the footer stops, while 60 orders still
            // allows another load.
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(orderItems.size() < ((OrderContract.Presenter) getPresenter()).getPageNo() * 20));
        } else {
            refreshLayout.finishLoadMore(0, true, orderItems.size() < ((OrderContract.Presenter) getPresenter()).getPageNo() * 20);
        }

        // The adapter is updated before the status view is chosen, so the list is filled when the
        // content state shows.
        refreshAdapter();

        // An empty list shows load state 2; any orders show state 4.
        if (orderItems.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }

    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String msgInfo) {
        super.showError(isRefresh, errorCode, msgInfo);
        // Both the refresh and the load-more indicators are stopped, since either may have started
        // this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // State 3 replaces the list only when nothing is loaded, so a failed load-more keeps the
        // orders already shown.
        if (CollectionUtils.isEmpty(orderItems)) {
            showLoadWithConvertor(3);
        }
    }

    /**
     * No action on this screen for timers, refunds, pickup codes or express detail.
     */
    @Override
    public void onTimersFinish() {

    }

    @Override
    public void showOrderReturnApply(String chooseMoney, int couponId, CouponRefundInfoModel model) {

    }

    @Override
    public void showPickupQR(String goodsOrderNo, String expressOrderNo) {

    }

    @Override
    public void setExpressDetail(ExpressDetailModel expressDetailModel) {

    }


    private void refreshAdapter() {
        // The first call builds the one order adapter and gives it to delegateAdapter. Later calls
        // only notify, because the adapter reads orderItems itself.
        if (adapters == null) {
            adapters = new ArrayList<>();
            adapters.add(createAdapter());
            delegateAdapter.setAdapters(adapters);
        } else {
            orderAdapter.notifyDataSetChanged();
        }
        recyclerView.requestLayout();
    }


    @OnClick({R.id.cb_all, R.id.tv_get})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_all:
                // Copies the box state to every loaded order, including rows off screen, so the
                // label count is either the full list size or zero.
                for (OrderItemModel o : orderItems) {
                    o.isCheck = cbAll.isChecked();
                }
                if (orderAdapter != null) {
                    orderAdapter.notifyDataSetChanged();
                }
                if (cbAll.isChecked()) {
                    tvGet.setText("家人代取" + "（" + orderItems.size() + "）");

                } else {
                    tvGet.setText("家人代取" + "（" + 0 + "）");

                }

                break;
            case R.id.tv_get:
                // Collects the goods order numbers of ticked orders in list order. With none
                // ticked, a toast is shown instead of the authorize dialog.
                List<String> orders = new ArrayList<>();
                for (OrderItemModel o : orderItems) {
                    if (o.isCheck) {
                        orders.add(o.getGoodsOrderNo());
                    }
                }
                if (CollectionUtils.isNotEmpty(orders)) {
                    FamilyAuthorizeFragment frag = FamilyAuthorizeFragment.newInstance(2, orders);
                    frag.show(getChildFragmentManager());
                } else {
                    showToast("您还未选择要共享的物流信息");
                }

                break;
        }

    }


    /**
     * Runs after each row toggle and recounts all orders. With 3 orders and 2 ticked, num is 2 and
     * the box is unticked; an empty list leaves allCheck true and the count 0. setChecked is not a
     * click, so onClick does not run and the orders' states are not overwritten.
     */
    final void updateCheckState() {
        boolean allCheck = true;
        int num = 0;
        for (OrderItemModel o : orderItems) {
            if (o.isCheck) {
                num++;
            } else {
                allCheck = false;
            }
        }
        cbAll.setChecked(allCheck);
        tvGet.setText("家人代取（" + num + "）");
    }


    /**
     * Row view type 1 must match what TransitOrderListAdapter.onCreateViewHolder accepts; the
     * adapter is kept in orderAdapter for later notifies.
     */
    public BaseDelegateAdapter createAdapter() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        orderAdapter = new TransitOrderListAdapter(this, getContextActivity(), layoutHelper, R.layout.adapter_orderlist, orderItems, 1);
        return orderAdapter;
    }

    /**
     * Called once per order bind; the item count is the goods list size and the view type is 21,
     * on a white background.
     */
    public BaseDelegateAdapter createGoodsAdapter(OrderItemModel orderItemModel, List<OrderItemModel.GoodsOrderItemListBean> goodsList) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setBgColor(getContext().getResources().getColor(R.color.color_ffffff));
        BaseDelegateAdapter adapter = new TransitOrderGoodsAdapter(this, getContext(), layoutHelper, R.layout.adapter_orderlist_goods, goodsList.size(), 21, goodsList, orderItemModel);
        return adapter;
    }


}
