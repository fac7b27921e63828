/*
 * Opens search with the action value as filterStr and an empty searchKeyWords string.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class SearchFilterRoute extends AbstractRoute {
    public SearchFilterRoute() {
        super("/app/SearchActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("filterStr", bean.getActionValue());
        extras.putString("searchKeyWords", "");
    }
}
