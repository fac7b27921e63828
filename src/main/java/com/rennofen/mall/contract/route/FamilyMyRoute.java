/*
 * Opens the same MyFamily path as the join route, but with no extras.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class FamilyMyRoute extends AbstractRoute {
    public FamilyMyRoute() {
        super("/family/MyFamily");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
    }
}
