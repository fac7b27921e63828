/*
 * Serializable read-only entry with a count, a giver's name and avatar URL, a double money amount,
 * an order number and a remark.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

public class BeautyCardRecodeModel implements Serializable {

    private int counts;
    private String giveAvatarUrl;
    private String giveName;
    /**
     * A double, so adding many entries can pick up binary rounding error.
     */
    private double money;
    private String orderNo;
    private String remark;

    public int getCounts() {
        return counts;
    }

    public String getGiveAvatarUrl() {
        return giveAvatarUrl;
    }

    public String getGiveName() {
        return giveName;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemark() {
        return remark;
    }
}
