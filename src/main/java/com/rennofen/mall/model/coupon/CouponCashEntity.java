/*
 * Serializable cash coupon record with store contact, order number, verify code, validity times
 * and state. Most fields are read-only; name, worth, day count, start time and end time have
 * setters, so only those can change after the object is built.
 */
package com.rennofen.mall.model.coupon;

import java.io.Serializable;

/**
 * Every non-primitive field is a String or a StateBean, and StateBean is Serializable too; a new
 * field of a non-serializable type would make Java serialization of this object throw
 * NotSerializableException.
 */
public class CouponCashEntity implements Serializable {

    private String appointmentTime;
    private String banner;
    private double consPrice;
    private String couponCode;
    private String couponName;
    private double couponWorth;
    private int day;
    private String endTime;
    private int id;
    private String platformOrderNo;
    private String serviceEndTime;
    private String startTime;
    /**
     * Wrapped in StateBean, so reading the number takes getState().getValue(), which throws
     * NullPointerException when state was never assigned.
     */
    private StateBean state;
    private int storeId;
    private String storeName;
    private String storeTelephone;
    private String subscribeTime;
    private String verifyCode;
    /**
     * Boolean flags read through isCanReceive, isEnabledAmGuestAct and isGift; each is false when
     * never assigned.
     */
    private boolean canReceive;
    private boolean enabledAmGuestAct;
    private boolean gift;
    private String thumImg;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getBanner() {
        return banner;
    }

    public double getConsPrice() {
        return consPrice;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public double getCouponWorth() {
        return couponWorth;
    }

    public void setCouponWorth(double couponWorth) {
        this.couponWorth = couponWorth;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public String getPlatformOrderNo() {
        return platformOrderNo;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public StateBean getState() {
        return state;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public boolean isCanReceive() {
        return canReceive;
    }

    public boolean isEnabledAmGuestAct() {
        return enabledAmGuestAct;
    }

    public boolean isGift() {
        return gift;
    }

    public String getThumImg() {
        return thumImg;
    }

    /**
     * Holds a single int state value; the class does not define what each value means.
     */
    public static class StateBean implements Serializable {

        private int value;

        public int getValue() {
            return value;
        }
    }
}
