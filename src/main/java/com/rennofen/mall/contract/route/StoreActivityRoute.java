/*
 * Opens the store page with shopId parsed as an int from the action value; non-numeric input
 * throws.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class StoreActivityRoute extends AbstractRoute {
    public StoreActivityRoute() {
        super("/goods/StoreActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putInt("shopId", Integer.parseInt(bean.getActionValue()));
    }
}
