/*
 * Describes one cart goods entry: counts, credits, price, SKU and shop, spec, image, a guarantee
 * list and a nested flash-sale check result. Only shopCode has a setter, so the other fields can
 * only be read through this class.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class CartGoodsListModel {

    private int count;
    private int creditsNum;
    /**
     * No default object is created, so this is null until something assigns it.
     */
    private FlashSaleActCheckResBean flashSaleActCheckRes;
    private List<String> goodsGuaranteeList;
    private int goodsId;
    private String goodsName;
    private String goodsSpec;
    private String imageUrl;
    private int lastCount;
    private String lastTime;
    private int num;
    private double price;
    private String shopCode;
    private int shopId;
    /**
     * The SKU id is a long here, while CartGoodsListModelNew stores it as an int.
     */
    private long skuId;
    private boolean selfPickup;
    /**
     * Boxed Boolean, so it can be null; isStoreGoods returns it as is, and a caller that unboxes a
     * null value gets a NullPointerException.
     */
    private Boolean storeGoods;

    public int getCount() {
        return count;
    }

    public int getCreditsNum() {
        return creditsNum;
    }

    public FlashSaleActCheckResBean getFlashSaleActCheckRes() {
        return flashSaleActCheckRes;
    }

    public List<String> getGoodsGuaranteeList() {
        return goodsGuaranteeList;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLastCount() {
        return lastCount;
    }

    public String getLastTime() {
        return lastTime;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public int getShopId() {
        return shopId;
    }

    public long getSkuId() {
        return skuId;
    }

    public boolean isSelfPickup() {
        return selfPickup;
    }

    public Boolean isStoreGoods() {
        return storeGoods;
    }

    /**
     * Nested result holding a single int actPrice, readable and not writable through this class.
     */
    public static class FlashSaleActCheckResBean {

        private int actPrice;

        public int getActPrice() {
            return actPrice;
        }
    }
}
