/*
 * Opens the strict-select theme page, passing the action value unchanged as pageId.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class ThemeAmkStrictSelectRoute extends AbstractRoute {

    public ThemeAmkStrictSelectRoute() {
        super("/main/ThemeAmkStrictSelectActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("pageId", bean.getActionValue());
    }
}
