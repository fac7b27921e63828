/*
 * Route to /goods/seckill that ignores the home item and adds no extras.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class GoodsSeckillRoute extends AbstractRoute {

    public GoodsSeckillRoute() {
        super("/goods/seckill");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {

    }
}
