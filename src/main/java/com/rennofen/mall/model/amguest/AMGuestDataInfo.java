/*
 * Carries twelve traffic, order and headcount figures, each a private field behind a getter and
 * setter that pass the value through unchanged. It has the same fields as
 * AMGuestCenterModel.AmGuestDataBean, but as a top-level class it can be created and serialized on
 * its own without an enclosing object.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the fields, and
 * any field change stops older serialized copies from reading back.
 */
public class AMGuestDataInfo implements Serializable {
    /**
     * monthCount : 本月订单量
     * monthIndirectNum : 月间接人数
     * monthMoney : 本月成交金额
     * monthPv : 浏览量
     * monthStraightNum : 月直属人数
     * monthUv : 本月访客数
     * pv : 总浏览量
     * toCount : 订单总量
     * toIndirectNum : 总间接人数
     * toMoney : 总成交金额
     * toStraightNum : 总直属人数
     * uv : 总访客数
     */

    private int monthCount;
    private int monthIndirectNum;
    /**
     * Both money fields are doubles while every count is an int; nothing rejects negatives or
     * checks that a month figure stays at or below its running total.
     */
    private double monthMoney;
    private int monthPv;
    private int monthStraightNum;
    private int monthUv;
    /**
     * pv and uv hold the totals that match monthPv and monthUv, though they lack the to prefix
     * used by the other totals.
     */
    private int pv;
    private int toCount;
    private int toIndirectNum;
    private double toMoney;
    private int toStraightNum;
    private int uv;

    public int getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public int getMonthIndirectNum() {
        return monthIndirectNum;
    }

    public void setMonthIndirectNum(int monthIndirectNum) {
        this.monthIndirectNum = monthIndirectNum;
    }

    public double getMonthMoney() {
        return monthMoney;
    }

    public void setMonthMoney(double monthMoney) {
        this.monthMoney = monthMoney;
    }

    public int getMonthPv() {
        return monthPv;
    }

    public void setMonthPv(int monthPv) {
        this.monthPv = monthPv;
    }

    public int getMonthStraightNum() {
        return monthStraightNum;
    }

    public void setMonthStraightNum(int monthStraightNum) {
        this.monthStraightNum = monthStraightNum;
    }

    public int getMonthUv() {
        return monthUv;
    }

    public void setMonthUv(int monthUv) {
        this.monthUv = monthUv;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public int getToCount() {
        return toCount;
    }

    public void setToCount(int toCount) {
        this.toCount = toCount;
    }

    public int getToIndirectNum() {
        return toIndirectNum;
    }

    public void setToIndirectNum(int toIndirectNum) {
        this.toIndirectNum = toIndirectNum;
    }

    public double getToMoney() {
        return toMoney;
    }

    public void setToMoney(double toMoney) {
        this.toMoney = toMoney;
    }

    public int getToStraightNum() {
        return toStraightNum;
    }

    public void setToStraightNum(int toStraightNum) {
        this.toStraightNum = toStraightNum;
    }

    public int getUv() {
        return uv;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }
}
