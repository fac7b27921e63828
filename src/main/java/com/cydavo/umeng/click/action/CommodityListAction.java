/*
 * Opens the commodity list screen. It copies title, searchKeyWords and moduleItemId from the
 * message extras under the same key names, and a missing key is stored as a null string.
 */
package com.cydavo.umeng.click.action;

import com.umeng.message.entity.UMessage;

/**
 * 跳转到商品列表
 */
public class CommodityListAction extends BaseClickAction {
    public static String commodityListActivity = "com.rennofen.mall.ui.cart.activity.CommodityListActivity";

    public CommodityListAction() {
        super(CommodityListAction.commodityListActivity);
    }

    @Override
    public void fillParams(UMessage message) {
        putStringParam("title", message, "title");
        putStringParam("searchKeyWords", message, "searchKeyWords");
        putStringParam("moduleItemId", message, "moduleItemId");
    }


}
