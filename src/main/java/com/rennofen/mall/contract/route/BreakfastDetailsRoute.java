/*
 * Opens the breakfast details path with currentItem fixed at 0, whatever the home item holds.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class BreakfastDetailsRoute extends AbstractRoute {
    public BreakfastDetailsRoute() {
        super("/life/BreakfastDetails");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putInt("currentItem", 0);
    }
}
