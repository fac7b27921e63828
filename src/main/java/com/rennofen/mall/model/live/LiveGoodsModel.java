/*
 * Serializable, read-only description of one product in a live broadcast: prices, stock, limits,
 * anchor and shop details, and view counts. It has no setters, so every value keeps its Java
 * default unless set from outside the class. It is the element type of the goods list in
 * LivePlayerModel.
 */
package com.rennofen.mall.model.live;

import java.io.Serializable;

public class LiveGoodsModel implements Serializable {

    /**
     * Three separate prices are kept, actPrice, discountPrice and originalPrice; nothing here
     * picks one or checks their order.
     */
    private double actPrice;
    /**
     * actStock and totalStock are independent ints, and no check ties one to the other or to
     * buyLimit.
     */
    private int actStock;
    private int activityShopBroadcastId;
    private String anchorAvatar;
    private String anchorNickName;
    private int buyLimit;
    private int completeOrder;
    private double discountPrice;
    private String fullSpecs;
    private int goodsId;
    private String goodsName;
    private String imgUrl;
    private double originalPrice;
    private int shopId;
    private int skuId;
    private String startTime;
    private int totalStock;
    private int watchSumCount;

    public double getActPrice() {
        return actPrice;
    }

    public int getActStock() {
        return actStock;
    }

    public int getActivityShopBroadcastId() {
        return activityShopBroadcastId;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public int getCompleteOrder() {
        return completeOrder;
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

    public int getShopId() {
        return shopId;
    }

    public int getSkuId() {
        return skuId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTotalStock() {
        return totalStock;
    }

    public int getWatchSumCount() {
        return watchSumCount;
    }
}
