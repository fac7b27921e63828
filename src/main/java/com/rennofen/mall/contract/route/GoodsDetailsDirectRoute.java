/*
 * Opens goods details with the action value parsed as an int goodsId; a non-numeric value throws
 * NumberFormatException.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class GoodsDetailsDirectRoute extends AbstractRoute {
    public GoodsDetailsDirectRoute() {
        super("/goods/GoodsDetailsActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putInt("goodsId", Integer.parseInt(bean.getActionValue()));
    }
}
