/*
 * Shows a paged list of e-store orders in an expandable list inside a pull-to-refresh layout. The
 * page type comes from the arguments and is handed to the presenter. Pull-down, pull-up, the
 * reload view and the TAG_ORDER_LIST_REFRESH bus event all go through loadData, which passes a
 * refresh flag to the presenter. The presenter's results come back through showLoading, showError
 * and showContent. showContent hands each page to updateOrderList, which replaces or extends the
 * shared orders list, recomputes each order's refund totals, refreshes the adapter and switches
 * the load state.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreOrderContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.estore.EStoreOrderListModel;
import com.rennofen.mall.model.estore.EStoreOrderListModel2;
import com.rennofen.mall.ui.estore.adapter.EStoreOrderListAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EStoreOrderListFragment extends BaseTopFragment
        implements EStoreOrderContract.View {

    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The order type this page shows; it stays 0 until initData reads it from the arguments.
     */
    private int pageType = 0;
    /**
     * The adapter is built over this same list, so the list is changed in place (cleared and
     * appended to) and never reassigned.
     */
    private List<EStoreOrderListModel2.ListBean> orders = new ArrayList<>();
    private EStoreOrderListAdapter adapter;

    /**
     * The page type is stored in the fragment arguments, so initData can read it back wherever the
     * fragment is created.
     */
    public static EStoreOrderListFragment newInstance(int pageType) {
        EStoreOrderListFragment fragment = new EStoreOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isMultiFragment() {
        // Besides returning true, this registers a load service on the refresh layout with
        // loading, empty (order icon and empty-order text) and error views; a tap on the reload
        // view loads the first page again.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.oread_icon, R.string.empty_order)
                ,new ErrorViewCallback());
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The refresh layout is handed to the base class; pulling down reloads from the start
        // (refresh true), and pulling up asks for more (refresh false).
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
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the method returns before the adapter exists, so no request is made.
        if (bundle == null) return;
        pageType = bundle.getInt("pageType");
        ((EStoreOrderContract.Presenter) getPresenter()).setOrderListType(pageType);
        adapter = new EStoreOrderListAdapter(getContext(), orders, (EStoreOrderContract.Presenter) getPresenter());
        expandList.setAdapter(adapter);
        loadData(true);
    }


    @NonNull
    public EStoreOrderContract.Presenter<List<EStoreOrderListModel2.ListBean>> newPresenter() {
        return new EStoreOrderContract.Presenter();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a refresh request sets convertor state 1; a load-more request leaves the current
        // list on screen.
        if(pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // Any failure sets convertor state 3, whether it came from a refresh or from a load-more.
        showLoadWithConvertor(3);
    }

    @Override
    public void showContent(boolean refresh, Object data) {
        // The cast is unchecked, so data must be a list of ListBean or the cast fails at run time.
        updateOrderList(refresh,(List<EStoreOrderListModel2.ListBean>) data);
    }

    /**
     * Merges a page into orders, recomputes the refund totals and updates the view. Example: with
     * refresh false, 10 orders on screen and 5 new ones, the load-more indicator is finished and
     * 15 orders are totalled and shown.
     */
    public void updateOrderList(boolean refresh, List<EStoreOrderListModel2.ListBean> newOrders){
        // A refresh drops the old orders and ends the pull-down indicator; otherwise only the
        // load-more indicator is ended and the existing orders are kept.
        if(refresh){
            orders.clear();
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
        // newOrders must not be null, since addAll reads it.
        orders.addAll(newOrders);

        // Recalculate each order's refund totals from the returned items, grouped by return status
        for (EStoreOrderListModel2.ListBean order:orders){
            // The totals are reset because the loop covers every order, including those kept from
            // earlier pages; summing without the reset would count their items again.
            order.setReturnSuccessMoney(0);
            order.setReturningMoney(0);
            order.setReturnFaileMoney(0);
            // An order with no shop list keeps all three totals at zero.
            if (order.getGoodsOrderAmGuestShopInfoList() == null) continue;
            for (EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean shop : order.getGoodsOrderAmGuestShopInfoList()) {
                for (EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean.GoodsOrderItemListBean goodsOrderItemListBean
                        : shop.getGoodsOrderItemList()) {
                    // Only items flagged as returned count. For example, returned items with
                    // status 1 at 30 and 20 and one with status 20 at 50 give a returning total of
                    // 50 and a success total of 50; any other status adds nothing.
                    if (!goodsOrderItemListBean.isReturnX()) continue;
                    switch (goodsOrderItemListBean.getReturnStatus()){
                        case 1:
                            order.setReturningMoney(order.getReturningMoney()+goodsOrderItemListBean.getTotalPrice());
                            break;
                        case 2:
                            order.setReturnFaileMoney(order.getReturnFaileMoney()+goodsOrderItemListBean.getTotalPrice());
                            break;
                        case 20:
                            order.setReturnSuccessMoney(order.getReturnSuccessMoney()+goodsOrderItemListBean.getTotalPrice());
                            break;
                        default:break;
                    }
                }
            }
        }

        // The adapter is notified only after the totals are recomputed, so the rows show the new
        // amounts.
        adapter.notifyDataSetChanged();
        // The state is chosen from the list after merging: 2 when no orders remain, 4 otherwise.
        if(orders.size() == 0){
            showLoadWithConvertor(2);
        }else {
            showLoadWithConvertor(4);
        }
    }




    /**
     * Passes the refresh flag to the presenter; the same flag arrives in showContent, where it
     * decides between replacing and appending.
     */
    @Override
    public void loadData(boolean refresh) {
        ((EStoreOrderContract.Presenter) getPresenter()).getAmkOrderListV2(refresh);
    }

    /**
     * Builds a delegate adapter over the shared orders list, using the adapter_estore_orderlist
     * layout with a linear layout helper; each row is a ViewHolder.
     */
    public BaseDelegateAdapter createOrderListAdapter() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        return new BaseDelegateAdapter(getContextActivity(), layoutHelper,
                R.layout.adapter_estore_orderlist, orders, 1) {
            @Override
            @NonNull
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row is inflated against the parent for its layout params but not attached,
                // because the RecyclerView attaches it itself.
                return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
            }

            @Override
            public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                super.onBindViewHolder(holder, position);
            }
        };

    }

    /**
     * Builds a goods adapter with a white background whose item count is taken from items.size()
     * once, when it is created.
     */
    public BaseDelegateAdapter createGoodsAdapter(EStoreOrderListModel.ListBean order,
            List<EStoreOrderListModel.ListBean.GoodsOrderItemListBean> items) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setBgColor(getContext().getResources().getColor(R.color.color_ffffff));
        return new BaseDelegateAdapter(getContext(), layoutHelper,
                R.layout.adapter_orderlist_goods,
                items.size(), 21) {
            @Override
            public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                super.onBindViewHolder(holder, position);
            }
        };

    }

    @Subscribe(tags = {@Tag("TAG_ORDER_LIST_REFRESH")}, thread = EventThread.MAIN_THREAD)
    public void onOrderRefresh(String s) {
        // The reload is skipped while isSupportVisible reports false; the handler runs on the main
        // thread.
        if (!isSupportVisible()) return;
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr_expandable;
    }


    /**
     * Holder for one order row; its view fields are filled by ButterKnife when the holder is
     * constructed.
     */
    static class ViewHolder extends BaseDelegateAdapter.BaseViewHolder{

        @BindView(R.id.iv_wsc)
        ImageView ivWsc;
        @BindView(R.id.iv_pic)
        CircleImageView ivPic;
        @BindView(R.id.tv_shop)
        TextView tvShop;
        @BindView(R.id.tv_pay_state)
        TextView tvPayState;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_freight)
        TextView tvFreight;
        @BindView(R.id.bt_notify_pay)
        Button btNotifyPay;
        @BindView(R.id.bt_notify_deliver)
        Button btNotifyDeliver;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding inside the constructor ensures every field is set before the holder is bound
            // to a position.
            ButterKnife.bind(this,itemView);
        }
    }


}
