/*
 * Binds one row per return order. The row shows the shop name with a link to the shop, the status
 * and buttons through the activity's bindOrderItem, a nested goods list, and the totals. Rows are
 * read by position from activity.orderList, the same list the activity passes in when creating
 * this adapter.
 */
package com.rennofen.mall.ui.cart.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.cart.OrderReturnItemModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class OrderListAdapter extends BaseDelegateAdapter {
    final AfterSalesOrderListActivity activity;

    OrderListAdapter(AfterSalesOrderListActivity activity, Context context, LayoutHelper layoutHelper, int resId, List list, int itemCount) {
        super(context, layoutHelper, resId, list, itemCount);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.onBindViewHolder(holder, position);
        // The position must lie within activity.orderList. The activity only notifies after
        // showContent has updated that list.
        final OrderReturnItemModel.ContentBean orderItemModel = activity.orderList.get(position);
        TextView tvShop = holder.getView(R.id.tv_shop);
        tvShop.setText(orderItemModel.getShopName());//店铺名
        holder.getView(R.id.tv_shop).setOnClickListener(new ShopClickListener(this, orderItemModel));
        activity.bindOrderItem(holder, orderItemModel);
        RecyclerView orderRecyclerView = holder.getView(R.id.recyclerView);
        orderRecyclerView.setRecycledViewPool(orderRecyclerView.getRecycledViewPool());
        // A new layout manager and goods adapter are made on every bind, so the nested list never
        // keeps the previous item's goods.
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(activity.getContextActivity()));
        // The goods rows get the order's original price as their shown price, while the total
        // below uses getReturnPrice.
        BaseDelegateAdapter goodsListAdapter = activity.createGoodsAdapter(orderItemModel, orderItemModel.getReturnOrderItemList(), orderItemModel.getOriginalPrice());

        // The count text uses the number of return items. The total uses String.format with %.2f
        // in the default locale, so 12.5 shows as 12.50, while freight goes through
        // ViewUtils.formatTwoDecimalsDown.
        orderRecyclerView.setAdapter(goodsListAdapter);
        ((TextView) holder.getView(R.id.tv_amount)).setText(activity.getResources().getString(R.string.order_amount, orderItemModel.getReturnOrderItemList().size()));
        ((TextView) holder.getView(R.id.tv_price)).setText(activity.getResources().getString(R.string.cart_money, String.format("%.2f", orderItemModel.getReturnPrice())));
        ((TextView) holder.getView(R.id.tv_freight)).setText(activity.getString(R.string.order_freight, ViewUtils.formatTwoDecimalsDown(orderItemModel.getFreightPrice())));
        // The ID-card block in the row layout is always hidden here.
        holder.setVisible(R.id.ll_idcard, false);
    }
}
