/*
 * Describes one goods entry of a sale: activity price and stock, original price, total stock, buy
 * limit, tag, image and two flags. The loaded values are read through getters. Only tipsState and
 * seckillStatus can be changed afterwards through setters.
 */
package com.rennofen.mall.model.cart;

public class SeckillGoodsModel {

    private double actPrice;
    private int actStock;
    private int buyLimit;
    private String flashSaleCode;
    private int goodsId;
    private String goodsName;
    private String goodsTag;
    private String imgUrl;
    private double originalPrice;
    private int skuId;
    private int tipsState;
    private int totalStock;
    private boolean overseasPurchase;
    private boolean selfPickup;
    private int seckillStatus;

    public double getActPrice() {
        return actPrice;
    }

    public int getActStock() {
        return actStock;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public String getFlashSaleCode() {
        return flashSaleCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getTipsState() {
        return tipsState;
    }

    /**
     * tipsState is the one field here with both a getter and a setter, so a caller can change it
     * on an item held in a shared list and later read it back.
     */
    public void setTipsState(int tipsState) {
        this.tipsState = tipsState;
    }

    public int getTotalStock() {
        return totalStock;
    }

    public boolean isOverseasPurchase() {
        return overseasPurchase;
    }

    public boolean isSelfPickup() {
        return selfPickup;
    }

    /**
     * Sets the status to the int given. Unlike SaleTimeListBean, this class has no overload that
     * derives the status from a time.
     */
    public void setSeckillStatus(int seckillStatus) {
        this.seckillStatus = seckillStatus;
    }
}
