/*
 * Loads two lists of family-shared orders, one requested with type 2 and one with type 3, and
 * shows them as stacked sections in a single vlayout RecyclerView. loadData fires both requests
 * independently. Each successful response replaces its own list and then calls updateOrders, which
 * rebuilds every section from both stored lists, so the last response to arrive sets the final
 * view. Pull-to-refresh, the load service's reload action and the TAG_ORDER_LIST_REFRESH bus event
 * all lead back to loadData. ShareOrderListAdapter binds the order cards and asks this fragment,
 * through createGoodsAdapter, for a nested ShareOrderGoodsAdapter for each order.
 */
package com.rennofen.mall.ui.family.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.cart.OrderContract;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.CouponRefundInfoModel;
import com.rennofen.mall.model.cart.ExpressDetailModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.model.family.FamilyOrderShareModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FamilyExpressShareFragment extends BaseTopFragment implements OrderContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the content of the latest successful type 2 response. It is replaced wholesale on each
     * success and read by refreshAdapters and by the empty checks.
     */
    private List<FamilyOrderShareModel> expressOrders = new ArrayList<>();
    /**
     * Holds the content of the latest successful type 3 response, or of any other type passed to
     * loadOrders. It is replaced the same way.
     */
    private List<FamilyOrderShareModel> receivedOrders = new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    /**
     * Built from scratch on every refreshAdapters call.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Refers to whichever order adapter createOrderAdapter built last. After a rebuild that is the
     * adapter for receivedOrders.
     */
    private BaseDelegateAdapter orderListAdapter;

    public static FamilyExpressShareFragment newInstance() {
        return new FamilyExpressShareFragment();
    }

    /**
     * Besides returning true, this registers the load-state service on refreshLayout with a reload
     * action that refetches both lists.
     */
    @Override
    protected boolean isMultiFragment() {
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setEnableLoadMore(false);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        virtualLayoutManager.setRecycleOffset(100);
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 may keep up to 40 recycled views. ShareOrderListAdapter hands this same pool
        // to each nested goods list.
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * The presenter is given list type 3 before the first load starts.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        ((OrderContract.Presenter) getPresenter()).setOrderListType(3);
        loadData(true);
    }

    public OrderContract.Presenter<List<FamilyOrderShareModel>> newPresenter() {
        return new OrderContract.Presenter<>();
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean load, Object fanpaiListBeans) {
        updateOrders(load, (List) fanpaiListBeans);
    }

    @Override
    public void showPickupQR(String qrUrl, String coupon) {
    }

    @Override
    public void showOrderReturnApply(String goodsOrderNo, int returnApplyId, CouponRefundInfoModel couponRefundInfoModel) {
    }

    /**
     * Both lists are requested on every call, type 2 first and then type 3. The responses may
     * arrive in either order.
     */
    @Override
    public void loadData(boolean init) {
        loadOrders(2);
        loadOrders(3);
    }

    /**
     * Fetches one list type and stores it by type: type 2 goes into expressOrders and any other
     * type into receivedOrders.
     */
    public void loadOrders(final int type) {
        Observable<BaseModel<BaseModel2<List<FamilyOrderShareModel>>>> observable = ApiRequests.getApiService()
                .getFamilyShareOrders(1, 1000, type, ApiRequests.buildFilterBody(type, false, false));
        ApiRequests.getHttpManager().request(observable, getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<FamilyOrderShareModel>>>>() {
            @Override
            public void start(Disposable d) {
                showLoading(true);
            }

            @Override
            public void onNext(BaseModel<BaseModel2<List<FamilyOrderShareModel>>> baseModel) {
                // A null data body is treated as a failure. The code string is parsed as an int,
                // so a non-numeric code throws NumberFormatException here.
                if (baseModel.getData() != null) {
                    if (type == 2){
                        expressOrders.clear();
                        expressOrders.addAll(baseModel.getData().getContent());
                    }else {
                        receivedOrders.clear();
                        receivedOrders.addAll(baseModel.getData().getContent());
                    }
                    // The rebuild draws on both stored lists, not only on this response.
                    updateOrders(true, baseModel.getData().getContent());
                } else {
                    showError(true, Integer.parseInt(baseModel.getCode()), baseModel.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                showError(true, throwable.code, throwable.message);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Stops the refresh spinner and rebuilds all sections. It then sets load state 2 when both
     * lists are empty and state 4 otherwise.
     */
    public void updateOrders(boolean init, List<FamilyOrderShareModel> familyOrders) {
        refreshLayout.finishRefresh();
        refreshAdapters();
        if (CollectionUtils.isEmpty(expressOrders)&&CollectionUtils.isEmpty(receivedOrders)){
            showLoadWithConvertor(2);
        }else {
            showLoadWithConvertor(4);
        }
    }

    /**
     * After the base error handling, error state 3 replaces the content only when neither list has
     * data. For example, if type 2 fails while receivedOrders holds 5 orders, state 3 is not shown
     * and those 5 stay visible.
     */
    @Override
    public void showError(boolean showLoading, int code, String msg) {
        super.showError(showLoading, code, msg);
        refreshLayout.finishRefresh();
        if (CollectionUtils.isEmpty(expressOrders)&&CollectionUtils.isEmpty(receivedOrders)){
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void onTimersFinish() {
    }

    @Override
    public void setExpressDetail(ExpressDetailModel expressDetailModel) {
    }

    /**
     * Sections are built in this order: an optional first title, the type 2 orders, an optional
     * second title, then the type 3 orders. The first title appears only when both lists are
     * non-empty. The second appears whenever receivedOrders is non-empty. For example, 0 express
     * orders and 3 received orders give [orders(0), title, orders(3)].
     */
    private void refreshAdapters() {
        adapters = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(expressOrders)&&CollectionUtils.isNotEmpty(receivedOrders)){
            adapters.add(createTitleAdapter("家人需代取快递"));
        }
        adapters.add(createOrderAdapter(expressOrders));
        if (CollectionUtils.isNotEmpty(receivedOrders)){
            adapters.add(createTitleAdapter("已收货"));
        }
        adapters.add(createOrderAdapter(receivedOrders));

        // Clearing before setAdapters drops the previous sub-adapters. notifyDataSetChanged and
        // requestLayout then redraw the whole list.
        delegateAdapter.clear();
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        recyclerView.requestLayout();
    }

    /**
     * Builds a one-row section header from adp_family_order_title, with item count 1 and view type
     * 9.
     */
    public BaseDelegateAdapter createTitleAdapter(String title) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        return new BaseDelegateAdapter(getContextActivity(), layoutHelper,
                R.layout.adp_family_order_title, 1, 9) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                holder.setText(R.id.tv_title, title);
            }
        };
    }

    /**
     * 创建层级第一级别适配器
     */
    public BaseDelegateAdapter createOrderAdapter(List<FamilyOrderShareModel> fanpaiListBeans) {
        // The same list is passed twice: once as the base adapter's data and once as the list
        // ShareOrderListAdapter reads rows from. The view type is 1.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        orderListAdapter = new ShareOrderListAdapter(this, getContextActivity(), layoutHelper,
                R.layout.adapter_orderlist, fanpaiListBeans, 1, fanpaiListBeans);
        return orderListAdapter;
    }

    /**
     * 创建层级第二级别适配器
     */
    public BaseDelegateAdapter createGoodsAdapter(final OrderItemModel orderItem, final List<OrderItemModel.GoodsOrderItemListBean> goodsList) {
        // Goods rows get a white background, one row per goods item, with view type 21.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setBgColor(getContext().getResources().getColor(R.color.color_ffffff));
        return new ShareOrderGoodsAdapter(this, getContext(), layoutHelper,
                R.layout.adapter_orderlist_goods, goodsList.size(), 21, goodsList, orderItem);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    /**
     * Any post on this tag refetches both lists on the main thread. The event string is not read.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_ORDER_LIST_REFRESH")})
    public void onOrderRefresh(String event) {
        loadData(true);
    }
}
