/*
 * Carries a member id, an order number, a pay flag and a pay price. The class is Serializable and
 * has getters only, with no setters.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;

public class OrderPayLifeModel implements Serializable {

    private int memberId;
    private String orderNo;
    private int payFlag;
    private double payPrice;

    public int getMemberId() {
        return memberId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public double getPayPrice() {
        return payPrice;
    }
}
