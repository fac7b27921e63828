/*
 * Opens search with categoryId parsed from the action value. An empty value leaves the key out,
 * while a non-numeric one throws NumberFormatException.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;
import com.blankj.utilcode.util.StringUtils;

public class SearchCategoryRoute extends AbstractRoute {
    public SearchCategoryRoute() {
        super("/app/SearchActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        if (!StringUtils.isEmpty(bean.getActionValue())) {
            extras.putInt("categoryId", Integer.parseInt(bean.getActionValue()));
        }
    }
}
