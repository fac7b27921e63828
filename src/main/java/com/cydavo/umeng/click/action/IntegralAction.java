/*
 * Opens the integral mall screen with a single boolean flag.
 */
package com.cydavo.umeng.click.action;

import com.umeng.message.entity.UMessage;

/**
 * 跳转到积分商城
 */
public class IntegralAction extends BaseClickAction {
    public static String integralActivity = "com.rennofen.mall.ui.main.activity.IntegralActivity";

    public IntegralAction() {
        super(IntegralAction.integralActivity);
    }

    @Override
    public void fillParams(UMessage message) {
        // Reads the flag under the INTEGRAL key; a missing or non-"true" value yields false.
        putBooleanParam("isIntegralGoods", message, message.activity);
    }
}
