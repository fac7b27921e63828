/*
 * Opens the estore transfer screen with the action value as shop code and the share flag set to
 * true.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.BrowserActivity;

public class EstoreTransferRoute extends AbstractRoute {
    public EstoreTransferRoute() {
        super("/estore/transfer");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("KEY_SHOP_CODE", bean.getActionValue());
        extras.putBoolean("KEY_IS_SHARE", true);
    }

    @Override
    public void navigate() {
        super.navigate();
        // Runs after the transfer navigation is requested and closes BrowserActivity through
        // ActivityUtils.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(BrowserActivity.class);
    }
}
