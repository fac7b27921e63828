/*
 * One reservation history entry: member name, store name, remark, and the subscribe and update
 * times as plain strings, all read-only.
 */
package com.rennofen.mall.model.coupon;

public class ReservationHistoryEntity {

    private String memberName;
    private String remark;
    private String storeName;
    private String subscribeTime;
    private String updateTime;

    public String getMemberName() {
        return memberName;
    }

    public String getRemark() {
        return remark;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
