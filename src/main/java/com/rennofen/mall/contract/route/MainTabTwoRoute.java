/*
 * Sends MainActivity position 2 in the bundle, ignoring the home item entirely.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class MainTabTwoRoute extends AbstractRoute {
    public MainTabTwoRoute() {
        super("/app/MainActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putInt("position", 2);
    }
}
