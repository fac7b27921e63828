/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list, with a nested goods list
 * inside each order row. Refresh, load-more, reload and event-bus calls all go to loadData, which
 * asks the presenter for a page. The presenter answers through showContent or showError, and
 * updateOrderList merges the page into the shared orders list before the adapter is notified. The
 * page type and search key come from the arguments and are given to the presenter before the first
 * request. pageType also decides which bus events trigger a reload.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.OrderContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.CouponRefundInfoModel;
import com.rennofen.mall.model.cart.ExpressDetailModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.cart.activity.LogisticsDetailsActivity;
import com.rennofen.mall.ui.cart.activity.OrderDetailsActivity;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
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

/**
 * @Description: 订单列表
 */
public class OrderListFragment extends BaseTopFragment implements OrderContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list for the order rows. onBindViewHolder reads it by position, and updateOrderList
     * changes it in place with clear and addAll instead of replacing it.
     */
    List<OrderItemModel> orders = new ArrayList<>();

    private DelegateAdapter delegateAdapter;
    /**
     * Null until the first refreshAdapters call, so it also marks whether the order adapter has
     * been installed in delegateAdapter yet.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Set by createOrderAdapter. Later refreshes and onTimersFinish notify this adapter rather
     * than building a new one.
     */
    private BaseDelegateAdapter orderListAdapter;
    /**
     * Read from the arguments in initData. The bus handlers reload on pay success only for 0 or 1,
     * on a new comment only for 4, and on an ID upload only for 0 or 2.
     */
    private int pageType;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter, which builds an OrderContract.Presenter typed for a list of
        // OrderItemModel.
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, Object model) {
        // The cast is unchecked. It relies on this presenter delivering a List<OrderItemModel> as
        // the model.
        updateOrderList(isRefresh, (List<OrderItemModel>)model);
    }

    /**
     * Stores only pageType, so initData later reads a null searchKey and passes that null to the
     * presenter.
     */
    public static OrderListFragment newInstance(int pageType){
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstance but also stores the search key, which initData hands to the presenter
     * before the first load.
     */
    public static OrderListFragment newInstanceWithSearchKey(int pageType, String searchKey){
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putString("searchKey", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Besides returning true, this registers the loading, empty and error state views over
     * refreshLayout. The empty view uses the order icon and text, and a reload from any state does
     * a refresh load.
     */
    @Override
    protected boolean isMultiFragment() {
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(R.mipmap.oread_icon, R.string.empty_order), new ErrorViewCallback());
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    /**
     * Pull-down calls loadData(true) and pull-up calls loadData(false). updateOrderList uses the
     * same flag to either replace the list or append to it.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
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
        setupRecyclerView();
    }

    /**
     * Without arguments nothing is configured and no request is made. The search key and list type
     * are set on the presenter before loadData(true), so the first request is sent only after both
     * are in place.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) return;
        pageType = args.getInt("pageType");
        String searchKey = args.getString("searchKey");
        ((OrderContract.Presenter) getPresenter()).setSearchKey(searchKey);
        ((OrderContract.Presenter) getPresenter()).setOrderListType(pageType);
        loadData(true);
    }

    @NonNull
    public OrderContract.Presenter<List<OrderItemModel>> newPresenter() {
        return new OrderContract.Presenter<>();
    }

    /**
     * 初始化RecyclerView
     */
    private void setupRecyclerView() {
        // 初始化VirtualLayoutManager
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        // The list gets its own view pool, and each nested goods list in onBindViewHolder reuses
        // the pool obtained from recyclerView, so goods rows can be shared across orders.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of view type 0 instead of the pool's default limit.
        viewPool.setMaxRecycledViews(0, 40);
        // The true flag tells vlayout to keep item view types consistent across sub-adapters,
        // which goes with the shared pool above.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * The first call builds the single order adapter and installs it. Every later call only
     * notifies that adapter, because it already reads the updated orders list.
     */
    private void refreshAdapters() {
        if (adapters == null) {
            adapters = new ArrayList<>();
            adapters.add(createOrderAdapter());
            delegateAdapter.setAdapters(adapters);
        } else {
            orderListAdapter.notifyDataSetChanged();
        }
        // Asks for a new layout pass after the adapter set or its data changed.
        recyclerView.requestLayout();
    }

    /**
     * The full-screen loading state (convertor state 1) is shown only for a refresh. A load-more
     * relies on the refresh layout's own footer.
     */
    @Override
    public void showLoading(boolean isRefresh) {
        if (isRefresh)
            showLoadWithConvertor(1);
    }

    /**
     * A refresh clears the list first; a load-more appends. The no-more-data flag is true when the
     * total count is below pageNo × 20. For example, on page 2, 35 orders gives 35 < 40, so no
     * more pages; 40 orders keeps load-more enabled.
     */
    public void updateOrderList(boolean isRefresh, List<OrderItemModel> model) {
        if (isRefresh) {
            orders.clear();
        }
        orders.addAll(model);
        // Clears any earlier no-more-data flag before finishLoadMore sets it again from the
        // current count.
        refreshLayout.resetNoMoreData();
        if(isRefresh) {
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(orders.size() < (((OrderContract.Presenter) getPresenter()).getPageNo() * 20)));
        }else{
            refreshLayout.finishLoadMore(0, true, orders.size() < (((OrderContract.Presenter) getPresenter()).getPageNo() * 20));
        }
        // The adapter is refreshed before the state switch, so the rows are ready when state 4 is
        // shown for a non-empty list. State 2 is used when the list is empty.
        refreshAdapters();
        if (orders.size() == 0)
            showLoadWithConvertor(2);
        else
            showLoadWithConvertor(4);
    }

    /**
     * Stops both the refresh and load-more animations whichever request failed. Only a failed
     * refresh replaces the list with the error state (3); a failed load-more keeps the rows
     * already shown.
     */
    @Override
    public void showError(boolean isRefresh, int error, String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isRefresh) {
            showLoadWithConvertor(3);
        }
    }

    /**
     * The list screen has no use for the return-apply, pickup-QR or express callbacks, so these
     * three overrides do nothing.
     */
    @Override
    public void showOrderReturnApply(String returnsChannel, int status, CouponRefundInfoModel model) {}

    @Override
    public void showPickupQR(String textQR, String shopTel) {}

    @Override
    public void setExpressDetail(ExpressDetailModel model) {}

    /**
     * Passes the refresh flag through to the presenter, which decides the page to fetch and
     * reports back through showContent or showError.
     */
    @Override
    public void loadData(boolean isRefresh){
        ((OrderContract.Presenter) getPresenter()).getMyOrderList(isRefresh);
    }

    /**
     * Builds one linear sub-adapter over orders with the order row layout. A reference is kept so
     * refreshAdapters and onTimersFinish can notify it later.
     */
    public BaseDelegateAdapter createOrderAdapter() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        orderListAdapter  = new BaseDelegateAdapter(getContextActivity(), layoutHelper, R.layout.adapter_orderlist, orders, 1) {
            @Override
            @NonNull
            public OrderListFragment.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                OrderListFragment.ViewHolder viewHolder = null;
                // The row view is inflated with mLayoutId and wrapped in this fragment's
                // ViewHolder, which binds all row widgets through ButterKnife.
                if (viewType == mViewTypeItem) viewHolder = new OrderListFragment.ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                super.onBindViewHolder(holder, position);
                OrderListFragment.ViewHolder h = ((OrderListFragment.ViewHolder) holder);
                // The order is read from the fragment's orders list at the bound position.
                final OrderItemModel item = orders.get(position);
                h.tvShop.setText(item.getShopName());
                h.tvShop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the shop name does nothing for order type 8 or when the order's
                        // client channel fails the App check. Otherwise it opens StoreActivity
                        // with the shop id.
                        if (item.getOrderType() == 8)
                            return;
                        if(!App.getInstance().isClientChannel(item.getClientChannel()))
                            return;
                        Bundle bd = new Bundle();
                        bd.putInt("shopId", item.getShopId());
                        ActivityUtils.startActivity(bd, getContextActivity(), StoreActivity.class);
                    }
                });

                // A fresh goods adapter is attached on every bind, so the nested list always
                // matches the order now bound to this recycled holder.
                h.recyclerView.setRecycledViewPool(recyclerView.getRecycledViewPool());
                h.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                h.recyclerView.setAdapter(createGoodsAdapter(item, item.getGoodsOrderItemList()));

                // Adds up the quantities of all goods lines. For example, lines with num 2 and 3
                // show an amount of 5.
                int n = 0;
                for (int i = 0; i < item.getGoodsOrderItemList().size(); i++) {
                    n += item.getGoodsOrderItemList().get(i).getNum();
                }
                h.tvAmount.setText(getResources().getString(R.string.order_amount, n));

                // Credit orders show the credits followed by the formatted pay price; other orders
                // show only the pay price.
                if (item.isCreditsGoods() ) {
                    h.tvPrice.setText(item.getCredits() + getString(R.string.integral) + " + " + getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(item.getPayPrice())));
                } else {
                    h.tvPrice.setText(getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(item.getPayPrice())));
                }
                h.tvFreight.setText(getResources().getString(R.string.order_freight, ViewUtils.formatTwoDecimalsDown(item.getFreightPrice())));
                ((OrderContract.Presenter) getPresenter()).setStatusViewButtonClick(item, h.tvPayState, h.btCancel, h.btDel, h.btAfterSales,
                        h.btReturns, h.btReturnsMoney, h.btLogistics, h.btShare, h.btPay, h.btToshipped, h.btConfimReceived, h.btGocomment,
                        null, h.btTopickup, false, h.llCoupon, h.bt_coupon, h.tv_coupontime, h.llIdcard, h.ll_idcard_up, h.ll_idcard_finish, App.getInstance().isClientChannel(item.getClientChannel()), h.llTocoupon, h.btTocoupon);
                //与上一订单的赠送券相同时不重复显示
                if (position > 0 && item.getGoodsOrderCoupon() != null &&
                        orders.get(position - 1).getGoodsOrderCoupon() != null &&
                        item.getGoodsOrderCoupon().getId() == orders.get(position - 1).getGoodsOrderCoupon().getId())
                    h.llCoupon.setVisibility(View.GONE);

                //倒计时
                h.countDownTimer = ((OrderContract.Presenter) getPresenter()).setCountDownTimer(item, h.tvPayState, h.btPay, null, h.countDownTimer);

                // Reset to hidden on every bind, because holders are recycled. It is shown only
                // when the client channel check fails.
                h.ivWsc.setVisibility(View.GONE);
                if (!App.getInstance().isClientChannel(item.getClientChannel())) h.ivWsc.setVisibility(View.VISIBLE);

                //物流
                if (StringUtils.isEmpty(item.getLogisticsText())) {
                    h.llLogistics.setVisibility(View.GONE);
                } else {
                    // Joins the company name, the literal courier label and the logistics text
                    // into one line.
                    h.tvLogistics.setText(item.getLogisticsCompanyName() + "快递：" + item.getLogisticsText());
                    h.llLogistics.setVisibility(View.VISIBLE);
                    // Opens the logistics details with the tracking number, the company, and the
                    // image and goods order number of the first goods line.
                    h.llLogistics.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bd = new Bundle();
                            bd.putString("LogisticsOrderNo", item.getLogisticsOrderNo());
                            bd.putString("LogisticsCompanyName", item.getLogisticsCompanyName());
                            bd.putString("GoodsImg", item.getGoodsOrderItemList().get(0).getImageUrl());
                            bd.putString("goodsOrderNo", item.getGoodsOrderItemList().get(0).getGoodsOrderNo());
                            ActivityUtils.startActivity(bd, getContextActivity(), LogisticsDetailsActivity.class);
                        }
                    });
                }
            }
        };
        return orderListAdapter;
    }

    /**
     * The row count is fixed at data.size() when the adapter is created, and data and
     * orderItemModel are captured for binding. onBindViewHolder creates a new one for each order
     * bind.
     */
    public BaseDelegateAdapter createGoodsAdapter(final OrderItemModel orderItemModel, final List<OrderItemModel.GoodsOrderItemListBean> data) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setBgColor(getContext().getResources().getColor(R.color.color_ffffff));
        return new BaseDelegateAdapter(getContext(), layoutHelper, R.layout.adapter_orderlist_goods, data.size(), 21) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                super.onBindViewHolder(holder, position);
                final OrderItemModel.GoodsOrderItemListBean goodsItem = data.get(position);
                ImageLoaderUtil.loadImage(goodsItem.getImageUrl(), ((ImageView) holder.getView(R.id.iv_pic)), R.drawable.default_loading);
                ((TextView) holder.getView(R.id.tv_name)).setText(goodsItem.getGoodsName());
                // The secondary type label is always hidden in this list.
                holder.getView(R.id.tv_type1).setVisibility(View.GONE);

                if (goodsItem.getGoodsType() == 3) {//赠品
                    ((TextView) holder.getView(R.id.tv_type)).setText(getContext().getString(R.string.amk_gift_spec));
                } else {
                    ((TextView) holder.getView(R.id.tv_type)).setText(goodsItem.getSpecs());
                    // For order type 8, non-gift lines get the gift title placed in front of the
                    // goods name.
                    if (orderItemModel.getOrderType() == 8) {
                        ((TextView) holder.getView(R.id.tv_name)).setText(getContextActivity().getResources().getString(R.string.cart_gift_title) + goodsItem.getGoodsName());
                    }
                }

                //积分商品显示所需积分
                if (orderItemModel.isCreditsGoods()) {
                    // Credits are rounded up from the original price times a rate. The order's
                    // activity credit rate is used when present, otherwise the order's credits
                    // percent. For example, a price of 25 with a percent of 0.3 gives 7.5, which
                    // rounds up to 8.
                    int credits;
                    if(orderItemModel.getGoodsOrderActivityCredit() != null){
                        credits = (int) Math.ceil(goodsItem.getOriginalPrice() * (orderItemModel.getGoodsOrderActivityCredit().getCreditRate() * 1f));
                    }else{
                        credits = (int) Math.ceil(goodsItem.getOriginalPrice() * orderItemModel.getCreditsPercent());
                    }
                    ((TextView) holder.getView(R.id.tv_price)).setText(getResources().getString(R.string.integarl_amk, credits));
                } else {
                    ((TextView) holder.getView(R.id.tv_price)).setText(getContext().getResources().
                            getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(goodsItem.getGoodsPrice())));
                }
                ((TextView) holder.getView(R.id.tv_num)).setText("X" + goodsItem.getNum());
                // Tapping a goods row opens the order details by goods order number. It does
                // nothing for goods type 8 or when the order's client channel fails the App check.
                holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsItem.getGoodsType() == 8) {
                            return;
                        }
                        if(!App.getInstance().isClientChannel(orderItemModel.getClientChannel())) return;
                        Bundle bd = new Bundle();
                        bd.putString("goodsOrderNo", goodsItem.getGoodsOrderNo());
                        ActivityUtils.startActivity(bd, getContextActivity(), OrderDetailsActivity.class);
                    }
                });

                // The return area, refund button and comment button are hidden on every bind
                // because holders are recycled. The status switch below shows them again where
                // they apply.
                holder.getView(R.id.ll_return).setVisibility(View.GONE);
                holder.getView(R.id.bt_returns_money).setVisibility(View.GONE);
                TextView tvGocomment= ((TextView) holder.getView(R.id.bt_gocomment));
                tvGocomment.setVisibility(View.GONE);
                // Status 3 shows them for all order types except 8, and status 10 shows them only
                // for order type 9. The presenter wires the comment button for the bound goods
                // line.
                switch (orderItemModel.getStatus()) {
                    case 3:
                        if (orderItemModel.getOrderType() == 8) {
                            // This kind of order skips the return and comment views, while the
                            // lottery and return-status views below are still set.
                            break;
                        }
                        holder.getView(R.id.ll_return).setVisibility(View.VISIBLE);
                        tvGocomment.setVisibility(View.VISIBLE);
                        ((OrderContract.Presenter) getPresenter()).goComment(tvGocomment, goodsItem);
                        break;
                    case 10:
                        if (orderItemModel.getOrderType() == 9) {
                            holder.getView(R.id.ll_return).setVisibility(View.VISIBLE);
                            tvGocomment.setVisibility(View.VISIBLE);
                            ((OrderContract.Presenter) getPresenter()).goComment(tvGocomment, goodsItem);
                        }
                        break;
                    default:
                        break;
                }
                // Reset to hidden first, then shown only for lottery goods, so a recycled row
                // never keeps an old lottery tag.
                holder.setVisible(R.id.tv_lottery, false);
                if (goodsItem.isLottery()) {
                    holder.setVisible(R.id.tv_lottery, true);
                }

                // The return status label is shown whenever the line is marked as returned. Its
                // text is set only for the codes listed; any other code leaves the text unchanged.
                if (goodsItem.isReturnX()) {
                    switch (goodsItem.getReturnStatus()) {
                        case 1:
                            holder.setText(R.id.tv_return_status, getResourceString(R.string.aftersales_returning));
                            break;
                        case 2:
                            holder.setText(R.id.tv_return_status, getResourceString(R.string.aftersales_return_failed));
                            break;
                        case 10:
                            holder.setText(R.id.tv_return_status, getResourceString(R.string.aftersales_intervention));
                            break;
                        case 11:
                            holder.setText(R.id.tv_return_status, getResourceString(R.string.aftersales_support_seller));
                            break;
                        case 12:
                            holder.setText(R.id.tv_return_status, getResourceString(R.string.aftersales_support_buyer));
                            break;
                        case 20:
                            holder.setText(R.id.tv_return_status, getResourceString(R.string.aftersales_success));
                            break;
                        default:
                            break;
                    }
                    holder.setVisible(R.id.tv_return_status, true);
                } else {
                    holder.setVisible(R.id.tv_return_status, false);
                }
            }
        };
    }

    /**
     * Reloads only while this fragment is visible, so list tabs that are not visible do not send
     * requests for this event.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_ORDER_LIST_REFRESH")})
    public void onOrderRefresh(String val) {
        if (!isSupportVisible()) return;
        loadData(true);
    }

    /**
     * Same visible-only reload, triggered after an order is deleted.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_ORDER_DELETE")})//订单删除
    public void onOrderDelete(String val) {
        if (!isSupportVisible()) return;
        loadData(true);
    }

    /**
     * Runs whether or not the fragment is visible, but only for page types 0 and 1.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_PAY_SUCCESS")})//订单支付完成
    public void onPaySuccess(String val) {
        if ((pageType == 0 || pageType == 1) && orders != null) {
            loadData(true);
        }
    }

    /**
     * Only page type 4 reloads after a comment is posted.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_CART_COMMENT_RELEASE")})//评价发布
    public void onCommentRelease(String val) {
        if(pageType == 4){
            loadData(true);
        }
    }

    /**
     * When the countdown timers finish, the order rows are rebound so their status and buttons are
     * updated. This happens only for page types 0 and 1, and only once the adapter exists.
     */
    @Override
    public void onTimersFinish() {
        if ((pageType == 0 || pageType == 1) && orderListAdapter!=null) {
            orderListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After an ID card upload, page types 0 and 2 reload.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_PAY_UPLOAD_IDCARD")})//身份证上传成功
    public void onUploadSuccess(String val) {
        if (pageType == 0 || pageType == 2) {
            loadData(true);
        }
    }

    /**
     * 搜索
     */
    public void searchOrders(String searchKey){
        ((OrderContract.Presenter) getPresenter()).setSearchKey(searchKey);
        // Replaces the presenter's search key and reloads as a refresh, so results replace the
        // current list instead of being appended.
        loadData(true);
    }

    /**
     * Holds the ButterKnife-bound widgets of one order row, which onBindViewHolder fills and
     * passes to the presenter.
     */
    public static class ViewHolder extends BaseDelegateAdapter.BaseViewHolder {
        @BindView(R.id.tv_shop)
        public TextView tvShop;
        @BindView(R.id.tv_pay_state)
        public TextView tvPayState;
        @BindView(R.id.tv_amount)
        public TextView tvAmount;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.bt_cancel)
        public Button btCancel;
        @BindView(R.id.bt_del)
        public Button btDel;
        @BindView(R.id.bt_after_sales)
        public Button btAfterSales;
        @BindView(R.id.bt_returns)
        public Button btReturns;
        @BindView(R.id.bt_logistics)
        public Button btLogistics;
        @BindView(R.id.ll_logistics)
        public LinearLayout llLogistics;
        @BindView(R.id.tv_logistics)
        public TextView tvLogistics;
        @BindView(R.id.bt_share)
        public Button btShare;
        @BindView(R.id.bt_pay)
        public Button btPay;
        @BindView(R.id.bt_toshipped)
        public Button btToshipped;
        @BindView(R.id.bt_confim_received)
        public Button btConfimReceived;
        @BindView(R.id.bt_gocomment)
        public Button btGocomment;
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;
        @BindView(R.id.bt_returns_money)
        public Button btReturnsMoney;
        @BindView(R.id.tv_freight)
        public TextView tvFreight;
        @BindView(R.id.bt_topickup)
        public Button btTopickup;
        @BindView(R.id.ll_coupon)
        public LinearLayout llCoupon;
        @BindView(R.id.bt_coupon)
        public Button bt_coupon;
        @BindView(R.id.tv_coupontime)
        public TextView tv_coupontime;
        @BindView(R.id.ll_idcard)
        public LinearLayout llIdcard;
        @BindView(R.id.ll_idcard_up)
        public LinearLayout ll_idcard_up;
        @BindView(R.id.ll_idcard_finish)
        public LinearLayout ll_idcard_finish;
        @BindView(R.id.iv_wsc)
        public ImageView ivWsc;
        @BindView(R.id.bt_tocoupon)
        public Button btTocoupon;
        @BindView(R.id.ll_tocoupon)
        public LinearLayout llTocoupon;

        /**
         * Each row keeps its own timer. On every bind it is handed to the presenter's
         * setCountDownTimer and replaced with what that call returns, so a recycled row passes
         * along the timer left from its previous order.
         */
        public CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
