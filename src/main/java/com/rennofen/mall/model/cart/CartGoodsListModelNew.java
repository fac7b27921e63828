/*
 * Describes one goods line of a cart with freight price and template, goods and SKU ids, spec,
 * image, quantity, price, shop, storage and several flags; it extends CartChildModel and
 * implements Serializable. Setters exist only for goodsId, goodsSpec, num, price, shopId, skuId,
 * selected, storeGoods, communityId and liveId, so the remaining fields can only be read.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;

public class CartGoodsListModelNew extends CartChildModel implements Serializable {

    private double freightPrice;
    private int freightTemplateId;
    private int goodsId;
    private String goodsName;
    private String goodsSpec;
    private String imageUrl;
    private int num;
    private double price;
    private String shopCode;
    private int shopId;
    /**
     * An int here, unlike the long used by CartGoodsListModel and
     * OrderGenerateSubmitModel.CartGoodsListBean, so passing this value to those widens without
     * loss, but going the other way needs a narrowing cast.
     */
    private int skuId;
    private int storage;
    private boolean overseasPurchase;
    private boolean selected;
    private boolean selfPickup;
    /**
     * Plain boolean defaulting to false, unlike the nullable Boolean in CartGoodsListModel.
     */
    private boolean storeGoods;
    private int communityId;
    /**
     * liveId is a long while communityId is an int; both have setters and no getters.
     */
    private long liveId;

    public double getFreightPrice() {
        return freightPrice;
    }

    public int getFreightTemplateId() {
        return freightTemplateId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getShopCode() {
        return shopCode;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getStorage() {
        return storage;
    }

    public boolean isOverseasPurchase() {
        return overseasPurchase;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelfPickup() {
        return selfPickup;
    }

    public boolean isStoreGoods() {
        return storeGoods;
    }

    public void setStoreGoods(boolean storeGoods) {
        this.storeGoods = storeGoods;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }
}
