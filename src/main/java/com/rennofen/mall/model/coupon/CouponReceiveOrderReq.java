/*
 * Request filled by the caller through setters: an amount, an order number and a service id.
 */
package com.rennofen.mall.model.coupon;

public class CouponReceiveOrderReq {

    private double money;
    private String orderNumber;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Unlike the other fields this one is public, so it can be read or written directly as well as
     * through its setter.
     */
    public int serviceId;

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }
}
