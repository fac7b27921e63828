/*
 * Opens goods details from an action value holding JSON for a sku model. It passes the goods id,
 * an isAmkGoods flag and the whole parsed model as a Serializable.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.amguest.AMGuestSkuModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.google.gson.Gson;

public class AmkGoodsRoute extends AbstractRoute {

    public AmkGoodsRoute() {
        super("/goods/GoodsDetailsActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {

        // Parsing is not wrapped in a try, so a Gson parse exception propagates out of
        // prepareExtras.
        AMGuestSkuModel amGuestSkuModel =
                new Gson().fromJson(bean.getActionValue(), AMGuestSkuModel.class);
        extras.putInt("goodsId", amGuestSkuModel.getGoodsId());
        extras.putBoolean("isAmkGoods", true);
        extras.putSerializable("amGuestSkuModel",amGuestSkuModel );
    }
}
