/*
 * Serializable detail record of one project ticket order: order and platform numbers, status,
 * money amounts, ticket type and name, store address, phone and location, validity and appointment
 * times, and verification and URL codes. Every field is read-only through getters and is a
 * primitive or a String, so Java serialization needs nothing from other classes.
 */
package com.rennofen.mall.model.coupon;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM computes one from the fields, so changing any field
 * stops data serialized earlier from reading back.
 */
public class MyProTicketOrderDetailsEntity implements Serializable {

    private double activityMoney;
    /**
     * Every time value, from appointmentEndTime to updateTime, is a plain string; this class does
     * no date parsing or comparison, so the format is whatever was assigned.
     */
    private String appointmentEndTime;
    private String appointmentTime;
    private String areaName;
    private String closeTime;
    private String couponCode;
    private String createTime;
    private String endTime;
    private int id;
    /**
     * isComment and isGift are int flags, and status and ticketType are int codes; the class
     * defines no meaning for their values.
     */
    private int isComment;
    private int isGift;
    /**
     * Store coordinates held as doubles, unlike the String latitude and longitude in HomeStoreReq
     * and ProjectEntityReq.
     */
    private double latitude;
    private double longitude;
    /**
     * money, activityMoney and typeMoney are separate doubles, and nothing here derives one from
     * another.
     */
    private double money;
    private String name;
    private String orderNumber;
    private String pastTime;
    private String phone;
    private String platformOrderNo;
    private String serviceEndTime;
    private int serviceId;
    private String serviceTime;
    private String startTime;
    private int status;
    private String storeAddress;
    private int storeInfoId;
    private String storeName;
    private String storeTelephone;
    private String subTime;
    private String subscribeTime;
    private String ticketIcon;
    private int ticketType;
    private double typeMoney;
    private String typeName;
    private String updateTime;
    private String urlCode;
    /**
     * useAbleStoreCount and validDay are plain ints with no range check.
     */
    private int useAbleStoreCount;
    private int validDay;
    private String verificationCode;

    public double getActivityMoney() {
        return activityMoney;
    }

    public String getAppointmentEndTime() {
        return appointmentEndTime;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsGift() {
        return isGift;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMoney() {
        return money;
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

    public String getPhone() {
        return phone;
    }

    public String getPlatformOrderNo() {
        return platformOrderNo;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public int getStoreInfoId() {
        return storeInfoId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public String getSubTime() {
        return subTime;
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

    public double getTypeMoney() {
        return typeMoney;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrlCode() {
        return urlCode;
    }

    public int getUseAbleStoreCount() {
        return useAbleStoreCount;
    }

    public int getValidDay() {
        return validDay;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
