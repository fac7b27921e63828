/*
 * Holds a list of HomeItemsBean entries behind one getter; the list is null until it is filled.
 */
package com.rennofen.mall.model.amguest;

import com.rennofen.mall.model.main.HomeItemsBean;
import java.util.List;

public class AMGuestBannerModel {

    private List<HomeItemsBean> items;

    public List<HomeItemsBean> getItems() {
        return items;
    }
}
