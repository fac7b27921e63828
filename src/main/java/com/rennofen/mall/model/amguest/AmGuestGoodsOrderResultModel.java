/*
 * Serializable order result holding order numbers, pay price and receiver details; it has getters
 * only, so it is read as delivered.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;

public class AmGuestGoodsOrderResultModel implements Serializable {

    /**
     * Two order numbers are kept side by side as strings; nothing here links one to the other or
     * checks them against each other.
     */
    private String goodsOrderNo;
    private double payPrice;
    private String platformOrderNo;
    private String receiveGoodsAddress;
    private String receiveUserMobile;
    private String receiveUserName;

    public String getGoodsOrderNo() {
        return goodsOrderNo;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public String getPlatformOrderNo() {
        return platformOrderNo;
    }

    public String getReceiveGoodsAddress() {
        return receiveGoodsAddress;
    }

    public String getReceiveUserMobile() {
        return receiveUserMobile;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }
}
