/*
 * Route to /amk/AMGuestSkuActivity; it ignores the home item and adds no extras.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class AmkGuestSkuRoute extends AbstractRoute {

    public AmkGuestSkuRoute() {
        super("/amk/AMGuestSkuActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {

    }
}
