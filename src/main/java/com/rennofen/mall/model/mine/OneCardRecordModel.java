/*
 * One card record as listed in OneCardRecordListModel: int action and type codes, the money of the
 * record, a balance, an int credit, a cause text, a creation time string, an order number and a
 * pay type label; every field is read-only.
 */
package com.rennofen.mall.model.mine;

public class OneCardRecordModel {

    private int action;
    private double balance;
    private String cause;
    private String createTime;
    private int credit;
    private double money;
    private String orderNo;
    private String payTypeStr;
    private int type;

    public int getAction() {
        return action;
    }

    public double getBalance() {
        return balance;
    }

    public String getCause() {
        return cause;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCredit() {
        return credit;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public int getType() {
        return type;
    }
}
