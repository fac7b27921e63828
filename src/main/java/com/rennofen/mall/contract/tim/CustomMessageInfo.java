/*
 * Holder for the data of a custom chat message, with public fields. Each constructor sets
 * customType and just one of appGoodsModel or autoReplyArray, and leaves the other null. A reader
 * must therefore choose the field by customType. Nothing checks that the type passed matches the
 * field filled.
 */
package com.rennofen.mall.contract.tim;

import com.rennofen.mall.model.message.QuestionMsgModel;

import java.util.List;

/**
 * JSON data of a custom chat message. customType 0 is a goods card that was sent, 1 a goods card
 * shown only here, 2 the list of common questions for the auto reply.
 */
public class CustomMessageInfo {

    /**
     * It stays public and mutable, so a message built with one constructor can be retyped after
     * construction.
     */
    public int customType;
    public GoodsModel appGoodsModel;
    public List<QuestionMsgModel> autoReplyArray;

    /**
     * Used for the goods card types 0 and 1; autoReplyArray is left null.
     */
    public CustomMessageInfo(int customType, GoodsModel appGoodsModel) {
        this.customType = customType;
        this.appGoodsModel = appGoodsModel;
    }

    /**
     * Used for the question list type 2; appGoodsModel is left null.
     */
    public CustomMessageInfo(int customType, List<QuestionMsgModel> autoReplyArray) {
        this.customType = customType;
        this.autoReplyArray = autoReplyArray;
    }

    /**
     * The goods a card shows.
     */
    public static class GoodsModel {
        /**
         * The ids are ints and the price is a double. The URL and name fields are plain strings,
         * null until set.
         */
        private int shopId;
        private String shopLogo;
        private String shopName;
        private int goodsId;
        private String goodsName;
        private double price;
        /**
         * The setter stores whatever string it is given, with no check that it is a valid URL.
         */
        private String imgUrl;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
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

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
