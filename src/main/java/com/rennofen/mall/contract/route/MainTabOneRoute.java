/*
 * Sends MainActivity position 1 in the bundle and ignores every field of the home item.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class MainTabOneRoute extends AbstractRoute {
    public MainTabOneRoute() {
        super("/app/MainActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putInt("position", 1);
    }
}
