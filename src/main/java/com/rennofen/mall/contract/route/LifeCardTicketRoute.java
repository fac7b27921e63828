/*
 * Route to /life/card_ticket; no extras are added from the home item.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class LifeCardTicketRoute extends AbstractRoute {
    public LifeCardTicketRoute() {
        super("/life/card_ticket");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
    }
}
