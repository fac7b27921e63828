/*
 * Route to the one-card open screen that ignores the home item and adds no extras.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class OneCardOpenRoute extends AbstractRoute {
    public OneCardOpenRoute() {
        super("/mine/OneCardOpenActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
    }
}
