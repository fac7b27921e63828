/*
 * Routes a click on an after-sales button for one goods item to the right screen. Lottery items
 * open the lottery after-sales screen, items that already have a return open its details, and any
 * other item goes through the activity's jumpToAfterSales. The activity attaches it to the
 * order-level gift return button.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.OrderItemModel;
import com.blankj.utilcode.util.ActivityUtils;

class AfterSalesClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;
    final OrderItemModel.GoodsOrderItemListBean goodsItem;

    AfterSalesClickListener(OrderDetailsActivity activity, OrderItemModel.GoodsOrderItemListBean goodsItem) {
        this.activity = activity;
        this.goodsItem = goodsItem;
    }

    @Override
    public void onClick(View v) {
        if (goodsItem.isLottery()) {
            ActivityUtils.startActivity(activity.getContextActivity(), LotteryAfterSalesActivity.class);
        } else {
            // An existing return is opened by its return order number, together with the order's
            // type from the activity's orderItem.
            if (goodsItem.isReturnX()) {
                Bundle bundle = new Bundle();
                bundle.putString("returnOrderNo", goodsItem.getReturnOrderNo());
                bundle.putInt("orderType", activity.orderItem.getOrderType());
                ActivityUtils.startActivity(bundle, activity.getContextActivity(), AfterSalesDetailsActivity.class);
            } else {
                activity.jumpToAfterSales(goodsItem);
            }
        }
    }
}
