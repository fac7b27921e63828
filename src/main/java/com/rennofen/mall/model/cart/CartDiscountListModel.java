/*
 * Pairs a discount name, readable only, with a shop id, writable only through setShopId.
 */
package com.rennofen.mall.model.cart;

public class CartDiscountListModel {

    private String discountName;
    private int shopId;

    public String getDiscountName() {
        return discountName;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
