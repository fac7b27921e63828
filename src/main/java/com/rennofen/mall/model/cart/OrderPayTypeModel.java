/*
 * Holds a pay type string and two int discount values, each exposed only through a getter.
 */
package com.rennofen.mall.model.cart;

public class OrderPayTypeModel {

    private int merryDiscount;
    private int oneDiscount;
    private String payType;

    public int getMerryDiscount() {
        return merryDiscount;
    }

    public int getOneDiscount() {
        return oneDiscount;
    }

    public String getPayType() {
        return payType;
    }
}
