/*
 * Describes a shop's product page: the shop's avatar, name, code and goods count, plus one
 * GoodsListBean per product with its categories, prices, flags, sales and share-reward figures.
 * Neither class implements Serializable, so instances cannot go through Java serialization as they
 * stand. All fields are read and written only through plain getters and setters.
 */
package com.rennofen.mall.model.estore;

import java.util.List;

public class EStoreListModel {

    private String avatarUrl;
    private String shopName;
    /**
     * shopCode is a String, so a code keeps any leading zeros or letters.
     */
    private String shopCode;
    /**
     * goodsCount is set independently, and nothing keeps it equal to goodsList.size().
     */
    private int goodsCount;
    /**
     * Null until set; the setter keeps the caller's list rather than a copy, so later edits to
     * that list show here.
     */
    private List<GoodsListBean> goodsList;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this model.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Static, so it can be created without an enclosing EStoreListModel instance.
     */
    public static class GoodsListBean {

        /**
         * shopId and goodsId are int ids whose default is also 0, so an unset id reads as 0.
         */
        private int shopId;
        private int goodsId;
        private String goodsName;
        /**
         * Three category levels as separate ints. 0 is also the unset default, so a zero cannot be
         * told apart from a missing value.
         */
        private int appCategory1;
        private int appCategory2;
        private int appCategory3;
        private String imgUrl;
        /**
         * Both prices are independent doubles, and nothing requires price ≤ marketPrice. So
         * marketPrice - price (99.0 - 79.0 = 20.0) can also come out zero or negative.
         */
        private double marketPrice;
        private double price;
        private String goodsTag;
        /**
         * selfPickup, selfShop, hour8, collect, isIntegralGoods, isOverseasPurchase and isHot are
         * int, not boolean. Callers compare them against whatever codes they expect, and this
         * class defines none.
         */
        private int selfPickup;
        private int selfShop;
        private int hour8;
        private int collect;
        /**
         * plantCommentNum, goodsSaleNum and amGuestShopUpCount are plain int counts that default
         * to 0.
         */
        private int plantCommentNum;
        /**
         * A per-item shopName kept apart from the outer shopName; nothing here keeps the two
         * equal.
         */
        private String shopName;
        private int goodsSaleNum;
        /**
         * integral is an int amount set separately from isIntegralGoods, and nothing here ties a
         * non-zero amount to that flag.
         */
        private int integral;
        private int isIntegralGoods;
        /**
         * area and deliverGoodsTips are free text and stay null until set.
         */
        private String area;
        private String deliverGoodsTips;
        private int isOverseasPurchase;
        private int amGuestShopUpCount;
        private int isHot;
        /**
         * shareReward is a single amount, while shareRewardStart and shareRewardEnd bound a range.
         * The three are independent, and nothing checks that start ≤ end.
         */
        private double shareReward;
        /**
         * commissionRate is an int and holds whole numbers only, so a fractional rate such as 12.5
         * cannot be stored as given.
         */
        private int commissionRate;
        private double shareRewardStart;
        private double shareRewardEnd;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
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

        public int getAppCategory1() {
            return appCategory1;
        }

        public void setAppCategory1(int appCategory1) {
            this.appCategory1 = appCategory1;
        }

        public int getAppCategory2() {
            return appCategory2;
        }

        public void setAppCategory2(int appCategory2) {
            this.appCategory2 = appCategory2;
        }

        public int getAppCategory3() {
            return appCategory3;
        }

        public void setAppCategory3(int appCategory3) {
            this.appCategory3 = appCategory3;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getGoodsTag() {
            return goodsTag;
        }

        public void setGoodsTag(String goodsTag) {
            this.goodsTag = goodsTag;
        }

        public int getSelfPickup() {
            return selfPickup;
        }

        public void setSelfPickup(int selfPickup) {
            this.selfPickup = selfPickup;
        }

        public int getSelfShop() {
            return selfShop;
        }

        public void setSelfShop(int selfShop) {
            this.selfShop = selfShop;
        }

        public int getHour8() {
            return hour8;
        }

        public void setHour8(int hour8) {
            this.hour8 = hour8;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getPlantCommentNum() {
            return plantCommentNum;
        }

        public void setPlantCommentNum(int plantCommentNum) {
            this.plantCommentNum = plantCommentNum;
        }

        public int getGoodsSaleNum() {
            return goodsSaleNum;
        }

        public void setGoodsSaleNum(int goodsSaleNum) {
            this.goodsSaleNum = goodsSaleNum;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getIsIntegralGoods() {
            return isIntegralGoods;
        }

        public void setIsIntegralGoods(int isIntegralGoods) {
            this.isIntegralGoods = isIntegralGoods;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDeliverGoodsTips() {
            return deliverGoodsTips;
        }

        public void setDeliverGoodsTips(String deliverGoodsTips) {
            this.deliverGoodsTips = deliverGoodsTips;
        }

        public int getIsOverseasPurchase() {
            return isOverseasPurchase;
        }

        public void setIsOverseasPurchase(int isOverseasPurchase) {
            this.isOverseasPurchase = isOverseasPurchase;
        }

        public int getAmGuestShopUpCount() {
            return amGuestShopUpCount;
        }

        public void setAmGuestShopUpCount(int amGuestShopUpCount) {
            this.amGuestShopUpCount = amGuestShopUpCount;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public double getShareReward() {
            return shareReward;
        }

        public void setShareReward(double shareReward) {
            this.shareReward = shareReward;
        }

        public int getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(int commissionRate) {
            this.commissionRate = commissionRate;
        }

        public double getShareRewardStart() {
            return shareRewardStart;
        }

        public void setShareRewardStart(double shareRewardStart) {
            this.shareRewardStart = shareRewardStart;
        }

        public double getShareRewardEnd() {
            return shareRewardEnd;
        }

        public void setShareRewardEnd(double shareRewardEnd) {
            this.shareRewardEnd = shareRewardEnd;
        }
    }
}
