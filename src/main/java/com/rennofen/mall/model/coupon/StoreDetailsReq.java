/*
 * Write-only request holding a store id plus a latitude and longitude; any field not set stays 0
 * or 0.0.
 */
package com.rennofen.mall.model.coupon;

public class StoreDetailsReq {

    private int storeId;
    private double latitude;
    private double longitude;

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
