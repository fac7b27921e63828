/*
 * Holds two strings; only android has a setter, so androidUrl is filled only from outside the
 * class.
 */
package com.rennofen.mall.model.main;

public class HomeActionValEntity {

    private String android;
    private String androidUrl;

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }
}
