/*
 * Serializable combo: a named group of goods with the shop it belongs to, each item carrying ids,
 * names, images and two prices. shopId and shopName can be set but not read back through this
 * class, and the nested items mix getters with setters for goods id, image, price and SKU only.
 */
package com.rennofen.mall.model.discovery;

import java.io.Serializable;
import java.util.List;

public class CombinationModel implements Serializable {

    private String comboName;
    /**
     * The getter returns this list itself and the setter stores the caller's list by reference, so
     * later changes made by either side are shared.
     */
    private List<CombinationModel.CommunityComboGoodsListBean> communityComboGoodsList;
    private int shopId;
    private String shopName;

    public String getComboName() {
        return comboName;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public List<CombinationModel.CommunityComboGoodsListBean> getCommunityComboGoodsList() {
        return communityComboGoodsList;
    }

    public void setCommunityComboGoodsList(List<CombinationModel.CommunityComboGoodsListBean> communityComboGoodsList) {
        this.communityComboGoodsList = communityComboGoodsList;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Different type from GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean, which
     * has no imgUrl or price field; moving data between the two means copying it field by field.
     */
    public static class CommunityComboGoodsListBean implements Serializable {

        private int communityId;
        private int goodsId;
        /**
         * goodsImageUrl and imgUrl are separate fields; setImgUrl changes only imgUrl and leaves
         * goodsImageUrl as it was.
         */
        private String goodsImageUrl;
        private String goodsName;
        private String imgUrl;
        /**
         * originalPrice has no setter, so setPrice changes the current price without touching
         * originalPrice.
         */
        private double originalPrice;
        private double price;
        private int shopId;
        private int skuId;

        public int getCommunityId() {
            return communityId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImageUrl() {
            return goodsImageUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getShopId() {
            return shopId;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }
    }
}
