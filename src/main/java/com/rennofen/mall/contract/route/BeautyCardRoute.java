/*
 * Route to the beauty card screen; prepareExtras adds nothing, so the bundle stays empty.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class BeautyCardRoute extends AbstractRoute {
    public BeautyCardRoute() {
        super("/mine/BeautyCardActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
    }
}
