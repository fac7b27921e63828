/*
 * Handles the after-sales button inside a goods row, using the same three-way routing as
 * AfterSalesClickListener. Lottery items open the lottery after-sales screen, items with a return
 * open its details with the order type, and other items go to the activity's jumpToAfterSales. It
 * reaches the activity through the GoodsAdapter that created it.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.OrderItemModel;
import com.blankj.utilcode.util.ActivityUtils;

class ReturnClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    final OrderItemModel.GoodsOrderItemListBean goodsItem;

    ReturnClickListener(GoodsAdapter adapter, OrderItemModel.GoodsOrderItemListBean goodsItem) {
        this.adapter = adapter;
        this.goodsItem = goodsItem;
    }

    @Override
    public void onClick(View v) {
        if (goodsItem.isLottery()) {
            ActivityUtils.startActivity(adapter.activity.getContextActivity(), LotteryAfterSalesActivity.class);
        } else {
            if (goodsItem.isReturnX()) {
                Bundle bundle = new Bundle();
                bundle.putString("returnOrderNo", goodsItem.getReturnOrderNo());
                bundle.putInt("orderType", adapter.activity.orderItem.getOrderType());
                ActivityUtils.startActivity(bundle, adapter.activity.getContextActivity(), AfterSalesDetailsActivity.class);
            } else {
                adapter.activity.jumpToAfterSales(goodsItem);
            }
        }
    }
}
