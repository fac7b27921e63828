/*
 * Binds one order row from the fragment's orderItems. Each bind sets the tick box, shop name, a
 * nested goods list sharing the outer view pool, the goods total, price and freight, the status
 * buttons and countdown from the presenter, and the logistics row. Rows are read from
 * this$0.orderItems by position, so that list and the adapter's item count must stay in step.
 */
package com.rennofen.mall.ui.family.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.OrderContract;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.cart.fragment.OrderListFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

class TransitOrderListAdapter extends BaseDelegateAdapter {
    final FamilyExpressTransitFragment this$0;

    TransitOrderListAdapter(final FamilyExpressTransitFragment this$0, Context context, LayoutHelper helper, int layoutId, List data, int typeItem) {
        super(context, helper, layoutId, data, typeItem);
        this.this$0 = this$0;
    }

    @NonNull
    @Override // com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter
    public OrderListFragment.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int typeItem) {
        // Only this adapter's own row type gets a holder; any other type yields null.
        if (typeItem != this.mViewTypeItem) {
            return null;
        }
        return new OrderListFragment.ViewHolder(LayoutInflater.from(this.mContext).inflate(this.mLayoutId, viewGroup, false));
    }

    /**
     * Mirrors the order's isCheck onto the row box. It is called during bind and again from
     * TransitOrderCheckedChangeListener after a toggle.
     */
    public void setCheckedChanged(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        if (this.this$0.orderItems.get(position).isCheck) {
            holder.setCheck(R.id.cb_all, true);
        } else {
            holder.setCheck(R.id.cb_all, false);
        }
    }

    @Override // com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        super.onBindViewHolder(holder, position);
        OrderListFragment.ViewHolder viewHolder = (OrderListFragment.ViewHolder) holder;
        OrderItemModel orderItemModel = this.this$0.orderItems.get(position);
        holder.setVisible(R.id.cb_all, true);
        // The old listener is removed and the box state is set before the new listener is attached,
        // so a recycled holder's old listener does not fire and change another order.
        ((CheckBox) holder.getView(R.id.cb_all)).setOnCheckedChangeListener(null);
        setCheckedChanged(holder, position);
        ((CheckBox) holder.getView(R.id.cb_all)).setOnCheckedChangeListener(new TransitOrderCheckedChangeListener(this, orderItemModel, holder, position));
        viewHolder.tvShop.setText(orderItemModel.getShopName());
        viewHolder.tvShop.setOnClickListener(new TransitOrderShopClickListener(this, orderItemModel));
        // Each bind attaches a new layout manager and a new goods adapter, while view reuse still
        // goes through the fragment's shared pool.
        viewHolder.recyclerView.setRecycledViewPool(this.this$0.recyclerView.getRecycledViewPool());
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this.this$0.getContext()));
        viewHolder.recyclerView.setAdapter(this.this$0.createGoodsAdapter(orderItemModel, orderItemModel.getGoodsOrderItemList()));
        // Sums quantities, not lines: goods lines of 2 and 3 give 5.
        int goodsNum = 0;
        for (int i = 0; i < orderItemModel.getGoodsOrderItemList().size(); i++) {
            goodsNum += orderItemModel.getGoodsOrderItemList().get(i).getNum();
        }
        viewHolder.tvAmount.setText(this.this$0.getResources().getString(R.string.order_amount, Integer.valueOf(goodsNum)));
        // Credit orders show credits plus the money part; other orders show money only.
        if (orderItemModel.isCreditsGoods()) {
            viewHolder.tvPrice.setText(orderItemModel.getCredits() + this.this$0.getString(R.string.integral) + " + " + this.this$0.getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(orderItemModel.getPayPrice())));
        } else {
            viewHolder.tvPrice.setText(this.this$0.getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(orderItemModel.getPayPrice())));
        }
        viewHolder.tvFreight.setText(this.this$0.getResources().getString(R.string.order_freight, ViewUtils.formatTwoDecimalsDown(orderItemModel.getFreightPrice())));
        ((OrderContract.Presenter) this.this$0.getPresenter()).setStatusViewButtonClick(orderItemModel, viewHolder.tvPayState, viewHolder.btCancel, viewHolder.btDel, viewHolder.btAfterSales, viewHolder.btReturns, viewHolder.btReturnsMoney, viewHolder.btLogistics, viewHolder.btShare, viewHolder.btPay, viewHolder.btToshipped, viewHolder.btConfimReceived, viewHolder.btGocomment, null, viewHolder.btTopickup, false, viewHolder.llCoupon, viewHolder.bt_coupon, viewHolder.tv_coupontime, viewHolder.llIdcard, viewHolder.ll_idcard_up, viewHolder.ll_idcard_finish, App.getInstance().isClientChannel(orderItemModel.getClientChannel()), viewHolder.llTocoupon, viewHolder.btTocoupon);
        // When consecutive orders carry the same coupon id, the later row hides its coupon area.
        // For example, rows 4 and 5 with coupon 7 show it only on row 4. Row 0 never hides it, and
        // this runs after the presenter call so its GONE is final.
        if (position > 0 && orderItemModel.getGoodsOrderCoupon() != null && this.this$0.orderItems.get(position - 1).getGoodsOrderCoupon() != null && orderItemModel.getGoodsOrderCoupon().getId() == this.this$0.orderItems.get(position - 1).getGoodsOrderCoupon().getId()) {
            viewHolder.llCoupon.setVisibility(View.GONE);
        }
        // The holder's current timer is passed in, and whatever the presenter returns is kept on
        // the holder for the next bind.
        viewHolder.countDownTimer = ((OrderContract.Presenter) this.this$0.getPresenter()).setCountDownTimer(orderItemModel, viewHolder.tvPayState, viewHolder.btPay, null, viewHolder.countDownTimer);
        // The ivWsc mark shows only for orders outside the client channel.
        viewHolder.ivWsc.setVisibility(View.GONE);
        if (!App.getInstance().isClientChannel(orderItemModel.getClientChannel())) {
            viewHolder.ivWsc.setVisibility(View.VISIBLE);
        }
        // Without logistics text the row is hidden and bind ends, so a click listener is attached
        // only to a visible logistics row.
        if (StringUtils.isEmpty(orderItemModel.getLogisticsText())) {
            viewHolder.llLogistics.setVisibility(View.GONE);
            return;
        }
        viewHolder.tvLogistics.setText(orderItemModel.getLogisticsCompanyName() + "快递：" + orderItemModel.getLogisticsText());
        viewHolder.llLogistics.setVisibility(View.VISIBLE);
        viewHolder.llLogistics.setOnClickListener(new TransitOrderLogisticsClickListener(this, orderItemModel));
    }
}
