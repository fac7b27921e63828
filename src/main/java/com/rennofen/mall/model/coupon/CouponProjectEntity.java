/*
 * Serializable project ticket offer for a store: title, icon, remark, amounts, distance, service
 * type and waiter count. The class exposes getters only.
 */
package com.rennofen.mall.model.coupon;

import java.io.Serializable;

public class CouponProjectEntity implements Serializable {

    /**
     * Three amounts, actionMoney, discountsMoney and money, are kept side by side as doubles; no
     * relation between them is computed here.
     */
    private double actionMoney;
    private double discountsMoney;
    private String icon;
    private int id;
    /**
     * isQualification and type are int codes whose values this class leaves undefined.
     */
    private int isQualification;
    private double money;
    /**
     * Distance is text here, unlike the double rangeKm in HomeStoreEntity, so it cannot be
     * compared as a number without parsing.
     */
    private String rangeKm;
    private String remark;
    private String serveTypeName;
    private String serviceTypeId;
    private int storeId;
    private String storeName;
    private String title;
    private int type;
    private int waiterNum;
    private boolean enabledAmGuestAct;

    public double getActionMoney() {
        return actionMoney;
    }

    public double getDiscountsMoney() {
        return discountsMoney;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getIsQualification() {
        return isQualification;
    }

    public double getMoney() {
        return money;
    }

    public String getRangeKm() {
        return rangeKm;
    }

    public String getRemark() {
        return remark;
    }

    public String getServeTypeName() {
        return serveTypeName;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getWaiterNum() {
        return waiterNum;
    }

    public boolean isEnabledAmGuestAct() {
        return enabledAmGuestAct;
    }
}
