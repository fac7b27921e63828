/*
 * Opens the logistics details screen for an order once its tracking detail has been loaded.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.OrderItemModel;
import com.blankj.utilcode.util.ActivityUtils;

class LogisticsClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final OrderItemModel orderItemModel;

    LogisticsClickListener(OrderDetailsActivity activity, OrderItemModel orderItemModel) {
        this.activity = activity;
        this.orderItemModel = orderItemModel;
    }

    @Override
    public void onClick(View v) {
        // hasExpressDetail becomes true only after setExpressDetail receives at least one tracking
        // entry, so clicks before that do nothing.
        if (!activity.hasExpressDetail) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("LogisticsOrderNo", orderItemModel.getLogisticsOrderNo());
        bundle.putString("LogisticsCompanyName", orderItemModel.getLogisticsCompanyName());
        // The image and goods order number come from the first goods item, so the order's goods
        // list must not be empty.
        bundle.putString("GoodsImg", orderItemModel.getGoodsOrderItemList().get(0).getImageUrl());
        bundle.putString("goodsOrderNo", orderItemModel.getGoodsOrderItemList().get(0).getGoodsOrderNo());

        ActivityUtils.startActivity(bundle, activity.getContextActivity(), LogisticsDetailsActivity.class);
    }
}
