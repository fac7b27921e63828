/*
 * Opens StoreActivity for the shop of one return order, passing its shopId in the bundle. The
 * adapter is kept only to reach the activity's context.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.OrderReturnItemModel;
import com.blankj.utilcode.util.ActivityUtils;

class ShopClickListener implements View.OnClickListener {
    final OrderReturnItemModel.ContentBean orderItemModel;
    final OrderListAdapter adapter;

    ShopClickListener(OrderListAdapter adapter, OrderReturnItemModel.ContentBean orderItemModel) {
        this.adapter = adapter;
        this.orderItemModel = orderItemModel;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Read at click time from the order captured when the row was bound.
        bundle.putInt("shopId", orderItemModel.getShopId());
        ActivityUtils.startActivity(bundle, adapter.activity.getContextActivity(), StoreActivity.class);
    }
}
