/*
 * Serializable order result carrying an order number and the amount to pay as a double, both
 * read-only here.
 */
package com.rennofen.mall.model.coupon;

import java.io.Serializable;

public class CouponOrderEntity implements Serializable {

    private String orderNo;
    private double payMoney;

    public String getOrderNo() {
        return orderNo;
    }

    public double getPayMoney() {
        return payMoney;
    }
}
