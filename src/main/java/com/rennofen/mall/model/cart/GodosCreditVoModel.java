/*
 * Holds one activity's credit figures: an integral count, the activity code and title, a type code
 * and two rates as doubles. Values pass straight through getters and setters, and nothing here
 * derives integral from dataRate or creditRate.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;

public class GodosCreditVoModel implements Serializable {

    /**
     * integral : 0
     * actCode : 201901091009211387783453
     * actTitle : 满金额返现金
     * type : 1
     * dataRate : 10.0
     * creditRate : 10.0
     */

    private int integral;
    private String actCode;
    private String actTitle;
    /**
     * Returns the raw code. An unset type reads 0, and nothing here limits which codes are
     * accepted.
     */
    private int type;
    private double dataRate;
    private double creditRate;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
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
