/*
 * Opens AfterSalesDetailsActivity for one goods row, passing the row's return order number and the
 * order type of the parent order held by its adapter.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.OrderReturnItemModel;
import com.blankj.utilcode.util.ActivityUtils;

class GoodsClickListener implements View.OnClickListener {
    final OrderReturnItemModel.ContentBean.ReturnOrderItemListBean goodsItem;
    final GoodsListAdapter adapter;

    GoodsClickListener(GoodsListAdapter adapter, OrderReturnItemModel.ContentBean.ReturnOrderItemListBean goodsItem) {
        this.adapter = adapter;
        this.goodsItem = goodsItem;
    }

    @Override
    public void onClick(View v) {
        //售后详情,退货订单id
        Bundle bundle = new Bundle();
        bundle.putString("returnOrderNo", goodsItem.getReturnOrderNo());
        // orderType comes from the parent order, not from the goods row, so every goods row of one
        // order opens with the same type.
        bundle.putInt("orderType", adapter.orderItemModel.getOrderType());
        ActivityUtils.startActivity(bundle, adapter.activity.getContextActivity(), AfterSalesDetailsActivity.class);
    }

}
