/*
 * Read-only summary of one store: avatar and banner strings, shop code, name and type, store id,
 * and collect and coupon counts. There are no setters or constructors, so values arrive only
 * through reflection-based mapping. Any field the source omits keeps its Java default of null or
 * 0.
 */
package com.rennofen.mall.model.estore;

public class EStoreInfoModel {

    private String avatarUrl;
    private int collectNum;
    private int couponNum;
    private String shopBanner;
    private String shopCode;
    private String shopName;
    private int shopType;
    private int storeId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public String getShopBanner() {
        return shopBanner;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopType() {
        return shopType;
    }

    public int getStoreId() {
        return storeId;
    }
}
