/*
 * Two-step route contract: first fill extras from a home item, then navigate.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public interface RouteAction {
    void prepareExtras(HomeItemsBean bean);

    void navigate();
}
