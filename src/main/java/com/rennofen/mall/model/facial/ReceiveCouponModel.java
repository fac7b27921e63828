/*
 * Mutable holder of a money amount and a count, each read and written through a plain getter and
 * setter pair.
 */
package com.rennofen.mall.model.facial;

public class ReceiveCouponModel {

    private double money;
    private int num;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
