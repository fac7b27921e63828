/*
 * Opens MainActivity with position 0 in the extras, whatever the home item holds.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class MainTabZeroRoute extends AbstractRoute {
    public MainTabZeroRoute() {
        super("/app/MainActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putInt("position", 0);
    }
}
