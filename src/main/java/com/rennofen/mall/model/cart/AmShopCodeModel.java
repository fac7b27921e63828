/*
 * Read-only pair of counts with no setters: an int amShopCodeCount and a total kept as a String.
 */
package com.rennofen.mall.model.cart;

public class AmShopCodeModel {

    private int amShopCodeCount;
    private String totalCount;

    public int getAmShopCodeCount() {
        return amShopCodeCount;
    }

    public String getTotalCount() {
        return totalCount;
    }
}
