/*
 * Opens the goods detail screen with an integer goods id.
 */
package com.cydavo.umeng.click.action;

import com.umeng.message.entity.UMessage;

/**
 * 跳转到商品详情
 */
public class GoodsDetailAction extends BaseClickAction {
    public static String goodsDetailsActivity = "com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity";

    public GoodsDetailAction() {
        super(GoodsDetailAction.goodsDetailsActivity);
    }

    @Override
    public void fillParams(UMessage message) {
        // The extra is looked up under the message's own activity key, so {activity: GOODS_ID,
        // extra: {GOODS_ID: "42"}} gives goodsId 42.
        putIntParam("goodsId", message, message.activity);
    }
}
