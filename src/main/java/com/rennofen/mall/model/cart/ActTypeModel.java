/*
 * Credit rate as a double, with start and end times kept as plain strings; getters only.
 */
package com.rennofen.mall.model.cart;

public class ActTypeModel {

    private double creditRate;
    private String endTime;
    private String startTime;

    public double getCreditRate() {
        return creditRate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }
}
