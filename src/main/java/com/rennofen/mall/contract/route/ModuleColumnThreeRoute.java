/*
 * Opens the module page with the action value as pageId and column set to 3.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class ModuleColumnThreeRoute extends AbstractRoute {
    public ModuleColumnThreeRoute() {
        super("/main/ModuleActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("pageId", bean.getActionValue());
        extras.putInt("column", 3);
    }
}
