/*
 * Serializable bean that says whether to show a gift dialog and how many gift packs and how much
 * cash credit to display.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;

public class AmkReleaseModel implements Serializable {
    /**
     * isDialog : 0
     * skuNum : 2
     */

    private int isDialog;//0、不弹出弹框  1、弹出弹框，弹出恭喜获得示例礼包
    private int skuNum;//礼包的数量。后台已做处理，此处直接显示
    private int cashMoney;//现金积分数量

    public int getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(int cashMoney) {
        this.cashMoney = cashMoney;
    }

    /**
     * Boolean view of the raw flag: true only when the value is exactly 1, so 0, 2 or any other
     * number reads as false.
     */
    public boolean isDialog() {
        return isDialog == 1;
    }

    public int getIsDialog() {
        return isDialog;
    }

    public void setIsDialog(int isDialog) {
        this.isDialog = isDialog;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }
}
