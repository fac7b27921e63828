/*
 * Route to the brand hall screen that ignores the home item and sends no extras.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class BrandHallRoute extends AbstractRoute {

    public BrandHallRoute() {
        super("/goods/BrandHallActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {

    }
}
