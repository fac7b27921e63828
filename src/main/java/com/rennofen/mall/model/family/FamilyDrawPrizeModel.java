/*
 * Read-only Serializable record of one draw prize: price, prize count, picture and the sku and spu
 * ids, where skuId is a long but spuId is an int.
 */
package com.rennofen.mall.model.family;

import java.io.Serializable;

public class FamilyDrawPrizeModel implements Serializable {

    private double goodPrice;
    private int prizeNum;
    private long skuId;
    private int spuId;
    private String prizePicture;

    public double getGoodPrice() {
        return goodPrice;
    }

    public int getPrizeNum() {
        return prizeNum;
    }

    public long getSkuId() {
        return skuId;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getPrizePicture() {
        return prizePicture;
    }
}
