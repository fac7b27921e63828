/*
 * Opens MainActivity with position 2 in the extras; no field of the home item is read.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class MainTabTwoFallbackRoute extends AbstractRoute {
    public MainTabTwoFallbackRoute() {
        super("/app/MainActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putInt("position", 2);
    }
}
