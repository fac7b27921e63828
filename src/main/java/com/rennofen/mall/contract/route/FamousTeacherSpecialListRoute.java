/*
 * Route to the teacher special list that ignores the home item and sends no extras.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class FamousTeacherSpecialListRoute extends AbstractRoute {
    public FamousTeacherSpecialListRoute() {
        super("/famous/FTeacherSpecialList");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {

    }
}
