/*
 * Route to the breakfast life screen; it adds no extras from the home item.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class BreakfastLifeRoute extends AbstractRoute {
    public BreakfastLifeRoute() {
        super("/life/BreakfastLife");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {

    }
}
