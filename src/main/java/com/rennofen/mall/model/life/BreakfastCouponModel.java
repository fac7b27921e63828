/*
 * Holds one member's breakfast coupon values as a plain serializable bean: two ids, a count, a
 * name and an abbreviation, three price amounts and two integer codes. Every accessor just reads
 * or writes its field, with no checks, defaults or derived values.
 */
package com.rennofen.mall.model.life;

import java.io.Serializable;

/**
 * None of the fields is transient, so Java serialization writes all of them. With no
 * serialVersionUID declared, the runtime derives one from the class structure, so adding, removing
 * or retyping a field changes it and copies serialized earlier no longer deserialize.
 */
public class BreakfastCouponModel implements Serializable {

    private int memberId;
    private int breakfastCouponId;
    private int num;
    private String breakfastCouponName;
    private String breakfastAbbreviation;
    /**
     * The three prices are independent doubles. Nothing here keeps payPrice equal to totalPrice
     * minus discountPrice, so callers must set each one themselves.
     */
    private double totalPrice;
    private double payPrice;
    private double discountPrice;
    /**
     * Both codes are bare ints whose meanings are not defined in this class, and they read as 0
     * until set.
     */
    private int clientChannel;
    private int appSystem;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getBreakfastCouponId() {
        return breakfastCouponId;
    }

    public void setBreakfastCouponId(int breakfastCouponId) {
        this.breakfastCouponId = breakfastCouponId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getBreakfastCouponName() {
        return breakfastCouponName;
    }

    public void setBreakfastCouponName(String breakfastCouponName) {
        this.breakfastCouponName = breakfastCouponName;
    }

    public String getBreakfastAbbreviation() {
        return breakfastAbbreviation;
    }

    public void setBreakfastAbbreviation(String breakfastAbbreviation) {
        this.breakfastAbbreviation = breakfastAbbreviation;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getClientChannel() {
        return clientChannel;
    }

    public void setClientChannel(int clientChannel) {
        this.clientChannel = clientChannel;
    }

    public int getAppSystem() {
        return appSystem;
    }

    public void setAppSystem(int appSystem) {
        this.appSystem = appSystem;
    }
}
