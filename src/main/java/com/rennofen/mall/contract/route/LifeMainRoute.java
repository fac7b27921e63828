/*
 * Opens the life main page, passing the action value unchanged as pageId.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class LifeMainRoute extends AbstractRoute {
    public LifeMainRoute() {
        super("/life/main");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("pageId", bean.getActionValue());
    }
}
