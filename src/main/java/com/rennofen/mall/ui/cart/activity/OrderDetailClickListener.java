/*
 * Opens AfterSalesDetailsActivity for a whole return order from its details button. It passes the
 * return number of the order's first goods item and the order's type.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.OrderReturnItemModel;
import com.blankj.utilcode.util.ActivityUtils;

class OrderDetailClickListener implements View.OnClickListener {
    final OrderReturnItemModel.ContentBean orderItemModel;
    final AfterSalesOrderListActivity activity;

    OrderDetailClickListener(AfterSalesOrderListActivity activity, OrderReturnItemModel.ContentBean item) {
        this.activity = activity;
        this.orderItemModel = item;
    }

    @Override
    public void onClick(View v) {
        // Assumes the order has at least one return item; an empty list makes get(0) throw
        // IndexOutOfBoundsException. Only the first item's number is passed, so an order with
        // several items opens on that one.
        OrderReturnItemModel.ContentBean.ReturnOrderItemListBean returnOrderItemListBean = orderItemModel.getReturnOrderItemList().get(0);
        Bundle bundle = new Bundle();
        bundle.putString("returnOrderNo", returnOrderItemListBean.getReturnOrderNo());
        bundle.putInt("orderType", orderItemModel.getOrderType());
        ActivityUtils.startActivity(bundle, activity.getContextActivity(), AfterSalesDetailsActivity.class);
    }
}
