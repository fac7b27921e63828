/*
 * Opens a member's home page with memberId parsed as an int from the action value; on failure the
 * key is omitted.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class MyHomePageRoute extends AbstractRoute {
    public MyHomePageRoute() {
        super("/mine/MyHomePageActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        try {
            extras.putInt("memberId", Integer.parseInt(bean.getActionValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
