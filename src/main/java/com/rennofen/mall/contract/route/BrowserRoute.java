/*
 * Opens the in-app browser, passing the item's action value unchanged as the url.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class BrowserRoute extends AbstractRoute {
    public BrowserRoute() {
        super("/app/BrowserActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("url", bean.getActionValue());
    }
}
