/*
 * Serializable item entry with a goods name, an image URL and two double prices, actPrice and
 * originalPrice; the class neither compares nor formats them.
 */
package com.rennofen.mall.model.main;

import java.io.Serializable;

public class SkuSecondsKillBean implements Serializable {

    private double actPrice;
    private String goodsName;
    private String imgUrl;
    private double originalPrice;

    public double getActPrice() {
        return actPrice;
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
}
