/*
 * Opens the self-delivery theme page, passing the action value unchanged as pageId.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class ThemeStoreSelfDeliveryRoute extends AbstractRoute {

    public ThemeStoreSelfDeliveryRoute() {
        super("/main/ThemeStoreSelfDeliveryActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("pageId", bean.getActionValue());
    }
}
