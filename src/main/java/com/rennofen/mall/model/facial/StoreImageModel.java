/*
 * Holds three string values, storedoor, storecashier and storeshop, with plain getters and
 * setters; nothing is checked, and each stays null until it is set.
 */
package com.rennofen.mall.model.facial;

public class StoreImageModel {
    private String storedoor;
    private String storecashier;
    private String storeshop;

    public String getStoredoor() {
        return storedoor;
    }

    public void setStoredoor(String storedoor) {
        this.storedoor = storedoor;
    }

    public String getStorecashier() {
        return storecashier;
    }

    public void setStorecashier(String storecashier) {
        this.storecashier = storecashier;
    }

    public String getStoreshop() {
        return storeshop;
    }

    public void setStoreshop(String storeshop) {
        this.storeshop = storeshop;
    }
}
