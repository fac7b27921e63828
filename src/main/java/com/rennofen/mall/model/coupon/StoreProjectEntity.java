package com.rennofen.mall.model.coupon;

import com.google.gson.Gson;

public class StoreProjectEntity {

    private int id;
    private String title;
    private String icon;
    private String remark;
    private String serveTypeName;
    private double discountsMoney;
    private int waiterNum;

    /**
     * The same project as the coupon entity the store lists show; the fields share their names, so
     * Gson copies them across.
     */
    public CouponProjectEntity conversion() {
        // A fresh Gson is made on each call. Fields CouponProjectEntity lacks are dropped, and its
        // extra fields keep their defaults.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), CouponProjectEntity.class);
    }
}
