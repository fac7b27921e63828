/*
 * Read-only cart entry for one shop: its id, name, logo, star rating and year count, with the
 * goods listed under it; the class offers getters only.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class ShopListModel {

    private List<GoodsListModel> goodsList;
    private int shopId;
    private String shopLogo;
    private String shopName;
    private int shopYear;
    private float star;

    /**
     * Returns the stored list itself, so edits made through it change this shop's goods.
     */
    public List<GoodsListModel> getGoodsList() {
        return goodsList;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopYear() {
        return shopYear;
    }

    public float getStar() {
        return star;
    }
}
