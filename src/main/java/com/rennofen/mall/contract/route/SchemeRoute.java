/*
 * Forwards the item's action type and action value unchanged, as actionType and actionVal, to
 * /app/SchameActivity.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class SchemeRoute extends AbstractRoute {
    public SchemeRoute() {
        super("/app/SchameActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("actionType", bean.getActionType());
        extras.putString("actionVal", bean.getActionValue());
    }
}
