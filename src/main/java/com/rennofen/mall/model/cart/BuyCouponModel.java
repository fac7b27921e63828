package com.rennofen.mall.model.cart;

import java.io.Serializable;

/**
 * Describes one purchasable service item with brand, icon, name, type id and a money amount, plus
 * a selected flag. Only id and selected have setters, so the rest can only be read through this
 * class; it is Serializable.
 */
public class BuyCouponModel implements Serializable {

    private int brandId;
    private String brandName;
    private String icon;
    private int id;
    private double serviceMoney;
    private String serviceName;
    private int serviceTypeId;
    /**
     * Defaults to false; setSelected is the only way to change it here.
     */
    private boolean selected;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getServiceMoney() {
        return serviceMoney;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
