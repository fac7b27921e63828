/*
 * Route to /estore/estoreList that ignores the home item and adds no extras.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class EstoreListRoute extends AbstractRoute {
    public EstoreListRoute() {
        super("/estore/estoreList");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
    }
}
