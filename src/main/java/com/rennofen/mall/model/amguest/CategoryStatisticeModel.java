/*
 * Category statistic whose name and pv come in with the record; color and percent have setters, so
 * callers fill them afterwards.
 */
package com.rennofen.mall.model.amguest;

public class CategoryStatisticeModel {

    private String categoryName;
    private int color;
    /**
     * Not computed from pv here; a caller must set it.
     */
    private int percent;
    private int pv;

    public String getCategoryName() {
        return categoryName;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getPv() {
        return pv;
    }
}
