/*
 * Opens the detail screen behind a goods row in the order details list. Goods of type 3 are
 * ignored, and so are orders whose client channel App does not accept. Order type 8 opens the gift
 * package detail in view mode, built from the order's gift package info; any other order opens the
 * goods details for the row's goods and SKU.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.App;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.amguest.activity.GiftPackageDetailActivity;
import com.blankj.utilcode.util.ActivityUtils;

class GoodsItemClickListener implements View.OnClickListener {
    final GoodsAdapter adapter;
    final OrderItemModel.GoodsOrderItemListBean goodsItem;
    /**
     * Adapter position at bind time, used to read the ids from the adapter's list when the row is
     * clicked.
     */
    final int position;

    GoodsItemClickListener(GoodsAdapter adapter, OrderItemModel.GoodsOrderItemListBean goodsItem, int position) {
        this.adapter = adapter;
        this.goodsItem = goodsItem;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 商品类型为 3 时不跳转
        if (goodsItem.getGoodsType() == 3) {
            return;
        }
        // 非本渠道订单不跳转
        if (!App.getInstance().isClientChannel(adapter.activity.orderItem.getClientChannel())) {
            return;
        }
        if (adapter.activity.orderItem.getOrderType() == 8) {
            // 美礼订单跳转礼包详情
            if (adapter.activity.orderItem.getGoodsOrderAmGuest() == null) {
                return;
            }
            // Only pack code, image and name are copied into a new GiftPackageListModel, and
            // isWatch true is passed with it.
            GiftPackageListModel giftPackageBean = new GiftPackageListModel();
            giftPackageBean.setPackCode(adapter.activity.orderItem.getGoodsOrderAmGuest().getPackCode());
            giftPackageBean.setPackImg(adapter.activity.orderItem.getGoodsOrderAmGuest().getPackImg());
            giftPackageBean.setPackName(adapter.activity.orderItem.getGoodsOrderAmGuest().getPackName());
            Bundle bundle = new Bundle();
            bundle.putSerializable("giftPackageBean", giftPackageBean);
            bundle.putBoolean("isWatch", true);
            ActivityUtils.startActivity(bundle, adapter.activity.getContextActivity(), GiftPackageDetailActivity.class);
        } else {
            // 其他订单跳转到商品详情
            Bundle bundle = new Bundle();
            // The ids come from the list entry at the stored position rather than from goodsItem,
            // so the list must still hold that row when the click happens.
            bundle.putInt("goodsId", ((OrderItemModel.GoodsOrderItemListBean) adapter.goodsList.get(position)).getGoodsId());
            bundle.putInt("skuId", ((OrderItemModel.GoodsOrderItemListBean) adapter.goodsList.get(position)).getSkuId());
            ActivityUtils.startActivity(bundle, adapter.activity.getContextActivity(), GoodsDetailsActivity.class);
        }
    }
}
