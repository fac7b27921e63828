package com.rennofen.mall.model.family;

public class FamilyDrawPrizeModel {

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
