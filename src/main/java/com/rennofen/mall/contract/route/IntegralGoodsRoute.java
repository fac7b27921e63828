/*
 * Opens goods details with an int goodsId parsed from the action value and isIntegralGoods set;
 * non-numeric input throws.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class IntegralGoodsRoute extends AbstractRoute {
    public IntegralGoodsRoute() {
        super("/goods/GoodsDetailsActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putInt("goodsId", Integer.parseInt(bean.getActionValue()));
        extras.putBoolean("isIntegralGoods", true);
    }
}
