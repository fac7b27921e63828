/*
 * Holds one credit entry: an int credit amount, an activity title, an int type code and two double
 * rates. Each has a plain getter and setter, and the class is Serializable, as are the
 * GoodsListModel instances whose appCreditVoList holds it.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;

public class IntegralBean implements Serializable {

    /**
     * An int here, while GoodsListModel keeps its own integral field as a double.
     */
    private int integral;
    private String actTitle;
    private int type;
    private double dataRate; //系数
    private double creditRate;  //积分比例

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getDataRate() {
        return dataRate;
    }

    public void setDataRate(double dataRate) {
        this.dataRate = dataRate;
    }

    public double getCreditRate() {
        return creditRate;
    }

    public void setCreditRate(double creditRate) {
        this.creditRate = creditRate;
    }
}
