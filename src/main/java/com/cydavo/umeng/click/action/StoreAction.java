/*
 * Opens a store screen. The shop id is read as an integer from the extra keyed SHOP_ID, so a
 * missing or non-numeric value throws before launch.
 */
package com.cydavo.umeng.click.action;

import com.umeng.message.entity.UMessage;

/**
 * 跳转到店铺
 */
public class StoreAction extends BaseClickAction {
    public static String storeActivity = "com.rennofen.mall.ui.cart.activity.StoreActivity";


    public StoreAction() {
        super(StoreAction.storeActivity);
    }

    @Override
    public void fillParams(UMessage message) {
        putIntParam("shopId", message, message.activity);
    }
}
