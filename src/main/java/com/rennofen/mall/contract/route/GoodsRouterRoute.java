/*
 * Opens goods details from an action value holding JSON for a goods-router model, copying its
 * goods id, shop code and share id.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.cart.GoodsRouterModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.google.gson.Gson;

public class GoodsRouterRoute extends AbstractRoute {
    public GoodsRouterRoute() {
        super("/goods/GoodsDetailsActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        GoodsRouterModel goodsRouterModel = null;
        // A parse exception is printed and the model stays null.
        try {
            goodsRouterModel = new Gson().fromJson(bean.getActionValue(), GoodsRouterModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null model adds none of the three keys, leaving the bundle empty.
        if (goodsRouterModel != null) {
            extras.putInt("goodsId", goodsRouterModel.getGoodsId());
            extras.putString("shopCode", goodsRouterModel.getShopCode());
            extras.putLong("shareId", goodsRouterModel.getShareId());
        }
    }
}
