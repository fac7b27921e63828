/*
 * Opens the commodity list with the item's subtitle as title, its action value as search keywords
 * and its id as moduleItemId.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class CommodityListRoute extends AbstractRoute {
    public CommodityListRoute() {
        super("/goods/CommodityListActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("title", bean.getSubTitle());
        extras.putString("searchKeyWords", bean.getActionValue());
        extras.putString("moduleItemId", bean.getId());

    }
}
