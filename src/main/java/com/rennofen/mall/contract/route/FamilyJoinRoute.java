/*
 * Opens MyFamily with the action value parsed from JSON into a family-join model and passed as a
 * Parcelable.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.family.FamilyJoinModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.google.gson.Gson;

public class FamilyJoinRoute extends AbstractRoute {
    public FamilyJoinRoute() {
        super("/family/MyFamily");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        FamilyJoinModel addFamilyModel = null;
        // On a parse error the exception is printed, and null is still stored under
        // addFamilyModel.
        try {
            addFamilyModel = new Gson().fromJson(bean.getActionValue(), FamilyJoinModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        extras.putParcelable("addFamilyModel", addFamilyModel);
    }
}
