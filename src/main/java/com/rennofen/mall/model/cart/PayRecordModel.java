/*
 * Holds an order number, a pay record number and the paid price, read through getters only.
 */
package com.rennofen.mall.model.cart;

public class PayRecordModel {

    private String orderNo;
    private double payPrice;
    private String payRecordNo;

    public String getOrderNo() {
        return orderNo;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public String getPayRecordNo() {
        return payRecordNo;
    }
}
