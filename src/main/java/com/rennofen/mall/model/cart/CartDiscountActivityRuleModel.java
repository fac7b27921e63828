/*
 * Holds one rule of a cart discount activity: the activity code, codes for the discount type, the
 * threshold kind and the reward content, the threshold money and count, the discount amount or
 * rate, three 0/1 gift flags, a 0/1 state and a creation time as text. Values pass straight
 * through getters and setters, and nothing here applies a rule to a price or checks that the
 * fields fit together. The only derived value is isFreeShipping, which turns the int flag into a
 * boolean.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;

/**
 * Extends CartChildModel, so each rule also carries a groupModel back reference and can sit
 * wherever a cart child is expected.
 */
public class CartDiscountActivityRuleModel extends CartChildModel implements Serializable {


    /**
     * id : 1020
     * actCode : 201811251021045540269350
     * discountType : 3
     * discountLevel : 0
     * fullType : 2
     * fullMoney : 0.01
     * fullCount : 0
     * discountContent : 3
     * discountMoney : 0.01
     * discountRate : 0
     * isFreeShipping : 0
     * isGiftCoupon : 0
     * isGiftGoods : 0
     * state : 1
     * createTime : 2018-11-25 09:21:50
     */

    private int id;
    private String actCode;
    /**
     * 	规则优惠类型0：满减 1：满返 2：满折
     */
    private int discountType;
    private int discountLevel;
    /**
     * 满规则条件类别0：满金额 1：满数量 2：不限制（无条件）
     */
    private int fullType;
    /**
     * 满规则条件金额
     */
    private Double fullMoney;
    /**
     * 满规则条件数量
     */
    private int fullCount;
    /**
     * 	0：折扣价，1：返现金，2：返积分，3：赠送礼品
     */
    private int discountContent;
    /**
     * discount_type=0或1时，填写满减或满返金额
     */
    private double discountMoney;
    /**
     * discountType=2时，填写折扣率0-1之间
     */
    private double discountRate;
    /**
     * 0：不赠送 1：赠送
     */
    private int isFreeShipping;
    /**
     * 0：不赠送 1：赠送
     */
    private int isGiftCoupon;
    /**
     * 0：不赠送 1：赠送
     */
    private int isGiftGoods;
    /**
     * 0：失效 1：生效
     */
    private int state;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getDiscountLevel() {
        return discountLevel;
    }

    public void setDiscountLevel(int discountLevel) {
        this.discountLevel = discountLevel;
    }

    public int getFullType() {
        return fullType;
    }

    public void setFullType(int fullType) {
        this.fullType = fullType;
    }

    /**
     * Returns a boxed Double that stays null until set, so unboxing it into a double without a
     * null check throws NullPointerException.
     */
    public Double getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(Double fullMoney) {
        this.fullMoney = fullMoney;
    }

    public int getFullCount() {
        return fullCount;
    }

    public void setFullCount(int fullCount) {
        this.fullCount = fullCount;
    }

    public int getDiscountContent() {
        return discountContent;
    }

    public void setDiscountContent(int discountContent) {
        this.discountContent = discountContent;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    /**
     * Stored as given. The 0 to 1 range in the field comment is not enforced here.
     */
    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Returns the raw stored code. isFreeShipping() below gives the boolean reading.
     */
    public int getIsFreeShipping() {
        return isFreeShipping;
    }

    /**
     * True only when the stored code is exactly 1. For example, 1 gives true, while 0, 2 or -1
     * give false, so any unexpected code counts as no free shipping.
     */
    public boolean isFreeShipping(){
        return isFreeShipping == 1;
    }

    public void setIsFreeShipping(int isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public int getIsGiftCoupon() {
        return isGiftCoupon;
    }

    public void setIsGiftCoupon(int isGiftCoupon) {
        this.isGiftCoupon = isGiftCoupon;
    }

    public int getIsGiftGoods() {
        return isGiftGoods;
    }

    public void setIsGiftGoods(int isGiftGoods) {
        this.isGiftGoods = isGiftGoods;
    }

    /**
     * An unset rule reads 0, which the field comment marks as inactive, so a rule counts as active
     * only once state has been set to 1.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
