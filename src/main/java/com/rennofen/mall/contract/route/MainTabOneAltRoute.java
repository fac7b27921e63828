/*
 * Opens MainActivity with position 1 in the extras, whatever the home item holds.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class MainTabOneAltRoute extends AbstractRoute {
    public MainTabOneAltRoute() {
        super("/app/MainActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putInt("position", 1);
    }
}
