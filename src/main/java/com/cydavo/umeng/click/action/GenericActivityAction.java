/*
 * Opens one fixed screen per instance, chosen by the class name passed to the constructor; the
 * static names are the three the router uses.
 */
package com.cydavo.umeng.click.action;

import com.umeng.message.entity.UMessage;

public class GenericActivityAction extends BaseClickAction {


    public static String seckillActivity = "com.rennofen.mall.ui.cart.activity.SeckillActivity";
    public static String amGuestSkuActivity = "com.rennofen.mall.ui.amguest.activity.AMGuestSkuActivity";
    public static String beautyCardActivity = "com.rennofen.mall.ui.mine.activity.BeautyCardActivity";



    public GenericActivityAction(String className) {
        super(className);
    }

    /**
     * Takes nothing from the message, so launch passes an empty Bundle unless extras were set
     * elsewhere.
     */
    @Override
    public void fillParams(UMessage message) {

    }
}
