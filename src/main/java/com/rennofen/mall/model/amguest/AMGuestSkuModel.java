/*
 * Serializable SKU record with three prices, tags, purchase counts and a receive code; it has
 * getters only, so the shown code never changes it.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;
import java.util.List;

public class AMGuestSkuModel implements Serializable {

    /**
     * actPrice, discountPrice and originalPrice are separate doubles, and none is derived from
     * another here.
     */
    private double actPrice;
    /**
     * Null when absent, so callers must check it before iterating.
     */
    private List<String> actTags;
    /**
     * buyLimit and buyedNum are stored apart, so any remaining count, such as 5 - 2 = 3, must be
     * worked out by the caller.
     */
    private int buyLimit;
    private int buyedNum;
    private double discountPrice;
    private String fullSpecs;
    private int goodsId;
    private String goodsName;
    private String imgUrl;
    private double originalPrice;
    private String receiveCode;
    private int shopId;
    private int skuId;
    private boolean receive;

    public double getActPrice() {
        return actPrice;
    }

    public List<String> getActTags() {
        return actTags;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public int getBuyedNum() {
        return buyedNum;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public String getFullSpecs() {
        return fullSpecs;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public int getShopId() {
        return shopId;
    }

    public int getSkuId() {
        return skuId;
    }

    public boolean isReceive() {
        return receive;
    }
}
