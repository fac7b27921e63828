/*
 * Holds one goods entry for a list built on cart data. It extends CartItemModel, so each instance
 * carries the parent's fields plus the goods, shop, category, price, reward and credit fields
 * declared here. Nearly every member is a plain getter/setter pair with no checks, so values are
 * stored and returned exactly as given. Some 0/1 int flags have both a raw int getter and a
 * boolean isX() view that tests for exactly 1. The class is marked Serializable, and its credit
 * list holds IntegralBean, which is Serializable too.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表Model 基于购物车
 */
public class GoodsListModel extends CartItemModel implements Serializable{

    /**
     * Shared with getActTag/setActTag further down, which read and replace this same field, so a
     * list set through either pair is seen through the other.
     */
    private List<String> actTags;
    private int amGuestShopUpCount;//数字（/个）商品购买次数
    private int appCategory1;//一级类目id
    private int appCategory2;//二级类目id
    private int appCategory3;//三级类目id
    /**
     * The getter returns the stored list itself rather than a copy, so edits a caller makes to it
     * change this model.
     */
    private List<IntegralBean> appCreditVoList;
    private String area;
    /**
     * Only int accessors exist for this flag, with no boolean view, so callers compare the value
     * with 1 themselves.
     */
    private int collect;//int（0/1）是否收藏(0否 1是)
    private String deliverGoodsTips;
    private int goodsId;//商品id 【商品唯一标识】
    private String goodsName;//商品名称
    private int goodsSaleNum;//商品销量
    private String goodsTag;
    private String goodsUrl;
    private int isFamous;//是否名店街 int（0/1）
    private int isHot;//是否是热门商品 int（0/1）
    private int isIntegralGoods;//是否积分商品
    private String imgUrl;//商品封面url
    private int isOverseasPurchase;//是否海外购商品
    private int plantCommentNum;//商品累计评论数
    /**
     * Stored as a double, like every price and reward field here; this class does no rounding and
     * keeps no relation between price, marketPrice, originalPrice and distributionPrice.
     */
    private double price;//价格
    private int selfPickup;//自提 1.当前是自提仓商品 0.当前不是自提仓商品
    private int selfShop;//自营轻店
    private int shopId;//商品所在店铺id
    private String shopName;//商品所在店铺名称（昵称）
    private double marketPrice;//一口价
    /**
     * No boolean view is declared for this flag, unlike isFamous or isHot, so it is read only as
     * the raw int through getHour8.
     */
    private int hour8;//限时秒杀商品标示 int（0/1） 是否是限时秒杀商品
    private double rewardMoney;
    private int id;
    private double integral;
    private String imageUrl;
    /**
     * The start, end and reward values are set independently; nothing here keeps shareReward
     * between shareRewardStart and shareRewardEnd or checks that start is at most end.
     */
    private double shareRewardStart;
    private double shareRewardEnd;
    private double shareReward;
    private String name;
    private String picture;
    private String suppliesName;
    private int salesAmount;
    private double distributionPrice;

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    /**
     * True only when the stored int equals exactly 1: with 1 this returns true, while with 0 or an
     * unexpected value such as 2 it returns false even though getIsFamous still returns 2.
     */
    public boolean isFamous() {
        return isFamous == 1;
    }

    public int getIsFamous() {
        return isFamous;
    }

    public void setIsFamous(int isFamous) {
        this.isFamous = isFamous;
    }

    public List<String> getActTags() {
        return actTags;
    }

    public void setActTags(List<String> actTags) {
        this.actTags = actTags;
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

    public double getShareReward() {
        return shareReward;
    }

    public void setShareReward(double shareReward) {
        this.shareReward = shareReward;
    }

    /**
     * Same exactly-1 rule as isFamous(), so any value other than 1 reads as not hot.
     */
    public boolean isHot() {
        return isHot == 1;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public List<IntegralBean> getAppCreditVoList() {
        return appCreditVoList;
    }

    public void setAppCreditVoList(List<IntegralBean> appCreditVoList) {
        this.appCreditVoList = appCreditVoList;
    }

    /**
     * Same exactly-1 rule as isFamous(); the raw value stays available through
     * getIsOverseasPurchase.
     */
    public boolean isOverseasPurchase() {
        return isOverseasPurchase == 1;
    }

    public int getIsOverseasPurchase() {
        return isOverseasPurchase;
    }

    public void setIsOverseasPurchase(int isOverseasPurchase) {
        this.isOverseasPurchase = isOverseasPurchase;
    }

    /**
     * Declared between methods but an ordinary instance field like the others; it stays 0.0 until
     * setOriginalPrice is called.
     */
    private double originalPrice;

    /**
     * Defaults to false, so a new instance starts unchecked until setCheck(true) is called.
     */
    private boolean isCheck;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The field is assigned without this. because the parameter is named check, so it does not
     * shadow isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    /**
     * Second name for the same data: returns the actTags list, the same object getActTags returns.
     */
    public List<String> getActTag() {
        return actTags;
    }

    /**
     * Writes actTags, the same field setActTags writes, so whichever of the two setters runs last
     * decides the value.
     */
    public void setActTag(List<String> tag) {
        this.actTags = tag;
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

    public int getGoodsSaleNum() {
        return goodsSaleNum;
    }

    public void setGoodsSaleNum(int goodsSaleNum) {
        this.goodsSaleNum = goodsSaleNum;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }


    public int getPlantCommentNum() {
        return plantCommentNum;
    }

    public void setPlantCommentNum(int plantCommentNum) {
        this.plantCommentNum = plantCommentNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSelfPickup() {
        return selfPickup;
    }

    /**
     * Boolean view of selfPickup, true only for exactly 1; getSelfPickup still returns the raw
     * int.
     */
    public boolean isSelfPickup() {
        return selfPickup == 1;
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

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public double getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(double rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public int getHour8() {
        return hour8;
    }

    public void setHour8(int hour8) {
        this.hour8 = hour8;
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

    public int getAmGuestShopUpCount() {
        return amGuestShopUpCount;
    }

    public void setAmGuestShopUpCount(int amGuestShopUpCount) {
        this.amGuestShopUpCount = amGuestShopUpCount;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getSuppliesName() {
        return suppliesName;
    }

    public int getSalesAmount() {
        return salesAmount;
    }

    public double getDistributionPrice() {
        return distributionPrice;
    }
}
