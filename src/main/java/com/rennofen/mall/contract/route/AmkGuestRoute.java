/*
 * Route to /amk/AMGuestActivity that adds no extras, so navigate sends an empty bundle.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class AmkGuestRoute extends AbstractRoute {

    public AmkGuestRoute() {
        super("/amk/AMGuestActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {

    }
}
