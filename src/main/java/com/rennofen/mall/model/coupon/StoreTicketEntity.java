/*
 * Read-only ticket record with prices, distance, service type and a waiter count; it has getters
 * only, so unfilled numbers read as 0 and unfilled strings as null.
 */
package com.rennofen.mall.model.coupon;

public class StoreTicketEntity {

    private double actionMoney;
    private String icon;
    private int id;
    /**
     * isQualification is an int flag, not a boolean, so callers compare its value rather than test
     * it directly.
     */
    private int isQualification;
    private double money;
    private double rangeKm;
    private String serveTypeName;
    /**
     * serviceTypeId is held as a String although the other id in this class is an int.
     */
    private String serviceTypeId;
    private String title;
    private int waiterNum;
    private boolean enabledAmGuestAct;

    public double getActionMoney() {
        return actionMoney;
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

    public double getRangeKm() {
        return rangeKm;
    }

    public String getServeTypeName() {
        return serveTypeName;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public String getTitle() {
        return title;
    }

    public int getWaiterNum() {
        return waiterNum;
    }

    public boolean isEnabledAmGuestAct() {
        return enabledAmGuestAct;
    }
}
