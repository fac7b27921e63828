/*
 * Holds a list of brand entries plus one initial string, each entry carrying a brand name, an
 * image URL and an int shop id; nothing in either class assigns these fields, so their values come
 * from outside.
 */
package com.rennofen.mall.model.main;

import java.util.List;

public class BrandHallModel {

    private List<BrandListBean> brandList;
    private String initial;

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public String getInitial() {
        return initial;
    }

    public static class BrandListBean {

        private String brandName;
        private String imageUrl;
        private int shopId;

        public String getBrandName() {
            return brandName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getShopId() {
            return shopId;
        }
    }
}
