/*
 * Opens the integral goods list with empty search keywords, ignoring the home item.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class IntegralListRoute extends AbstractRoute {
    public IntegralListRoute() {
        super("/goods/integral");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("searchKeyWords", "");
    }
}
