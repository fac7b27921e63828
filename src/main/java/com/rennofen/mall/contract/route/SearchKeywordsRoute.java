/*
 * Opens search with the action value passed directly as searchKeyWords.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class SearchKeywordsRoute extends AbstractRoute {
    public SearchKeywordsRoute() {
        super("/app/SearchActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("searchKeyWords", bean.getActionValue());
    }
}
