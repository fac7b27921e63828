/*
 * Project ticket record with status and lastStatus, ticket type, amounts, store details, validity
 * and codes. Unlike MyProTicketOrderDetailsEntity it is not Serializable, and its end time, start
 * time, store name, ticket type, type money, type name and valid day can be reset through setters.
 */
package com.rennofen.mall.model.coupon;

public class MyProjectCouponEntity {

    private double activityMoney;
    /**
     * Times are kept as strings, so any format passed to setEndTime or setStartTime is stored
     * unchanged.
     */
    private String endTime;
    private int id;
    private int isComment;
    /**
     * lastStatus is kept apart from status; neither has a setter, and this class does not derive
     * one from the other.
     */
    private int lastStatus;
    private String name;
    private String orderNumber;
    private String pastTime;
    private int serviceId;
    private String startTime;
    private int status;
    private int storeInfoId;
    private String storeName;
    private String storeTelephone;
    private String subscribeTime;
    private String ticketIcon;
    private int ticketType;
    private double typeMoney;
    private String typeName;
    private String urlCode;
    private int validDay;
    private String verificationCode;
    /**
     * gift is a boolean here, while MyProTicketOrderDetailsEntity has an int isGift.
     */
    private boolean gift;

    public double getActivityMoney() {
        return activityMoney;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Setters store values as given, with no check that startTime comes before endTime or that
     * validDay is positive.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getLastStatus() {
        return lastStatus;
    }

    public String getName() {
        return name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPastTime() {
        return pastTime;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getStoreInfoId() {
        return storeInfoId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public String getTicketIcon() {
        return ticketIcon;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public double getTypeMoney() {
        return typeMoney;
    }

    public void setTypeMoney(double typeMoney) {
        this.typeMoney = typeMoney;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUrlCode() {
        return urlCode;
    }

    public int getValidDay() {
        return validDay;
    }

    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public boolean isGift() {
        return gift;
    }
}
