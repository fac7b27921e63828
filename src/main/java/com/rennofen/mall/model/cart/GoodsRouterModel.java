/*
 * Groups a goods id, a long share id and a string shop code in one mutable object, each with a
 * getter and setter and no validation; unset ids stay 0 and the code stays null.
 */
package com.rennofen.mall.model.cart;

public class GoodsRouterModel {

    private int goodsId;
    private long shareId;
    private String shopCode;
    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public long getShareId() {
        return shareId;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

}
