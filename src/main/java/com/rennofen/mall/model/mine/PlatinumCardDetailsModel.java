/*
 * A read-only, Serializable record with action and type codes, money, a creation time string and
 * an order number, the same five fields OneCardRecordModel has.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

public class PlatinumCardDetailsModel implements Serializable {

    private int action;
    private String createTime;
    private double money;
    private String orderNo;
    private int type;

    public int getAction() {
        return action;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getType() {
        return type;
    }
}
