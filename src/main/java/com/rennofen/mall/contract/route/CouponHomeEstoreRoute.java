/*
 * Opens /coupon/home_estore with an empty search key and category 0, ignoring the home item.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class CouponHomeEstoreRoute extends AbstractRoute {
    public CouponHomeEstoreRoute() {
        super("/coupon/home_estore");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("searchKey", "");
        extras.putInt("categoryId", 0);
    }
}
