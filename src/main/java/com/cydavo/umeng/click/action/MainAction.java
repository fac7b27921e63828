/*
 * Opens the main screen and picks its tab position from the message's activity key.
 */
package com.cydavo.umeng.click.action;

import android.os.Bundle;

import com.cydavo.umeng.click.ActivityRouter;
import com.umeng.message.entity.UMessage;

/**
 * 跳转到MainActivity
 */
public class MainAction extends BaseClickAction {
    private static final String mainActivity = "com.rennofen.mall.ui.MainActivity";

    public MainAction() {
        super(mainActivity);
    }

    @Override
    public void fillParams(UMessage message) {
        // A switch on a null string throws NullPointerException; the interceptor only gets here
        // with a non-empty key.
        switch (message.activity) {
            case ActivityRouter.MEIRONG://美容个护
            case ActivityRouter.SHOPPING_COUPON://实惠购物区
            case ActivityRouter.SHOP_MESSAGE:// 动态
                // The MEIRONG, SHOPPING_COUPON and SHOP_MESSAGE keys select position 2; the other
                // routed keys below select 0.
                setPosition(2);
                break;
            case ActivityRouter.GOODS_ZC:// 正品
            case ActivityRouter.APP:
            case ActivityRouter.BANNER_CENTER:
            case ActivityRouter.THEME_ID:
            case ActivityRouter.FUN_ZONE:
            case ActivityRouter.MERRY_CARD:
                setPosition(0);
                break;
            default:
                // An unmatched key keeps whatever bundle the instance already holds.
                break;
        }
    }

    private void setPosition(int position) {
        // A fresh Bundle replaces any earlier one, so each click carries only the position.
        this.extras = new Bundle();
        this.extras.putInt("position", position);
    }
}
