/*
 * Opens the teacher special details with communityId parsed as a long from the action value. If
 * parsing fails, the stack trace is printed and the key is left out.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class FamousTeacherSpecialDetailsRoute extends AbstractRoute {
    public FamousTeacherSpecialDetailsRoute() {
        super("/famous/FTeacherSpecialDetails");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        try {
            extras.putLong("communityId", Long.parseLong(bean.getActionValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
