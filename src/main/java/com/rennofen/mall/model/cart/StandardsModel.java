/*
 * Holds the values for one SKU of a goods item together with a quantity: ids, price and discount
 * price, purchase limit and count bought, credit values, live room, shop, community, image, pickup
 * flag and a list position. Every member is a plain accessor except isSelfPickup, which turns the
 * int selfPickup into a boolean. Apart from Java defaults, isShowActivity starts as true and
 * position as -1. No method depends on another, so fields can be set in any order.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;

public class StandardsModel implements Serializable {
    private int skuId;
    /**
     * Kept apart from skuId with its own setter; nothing here keeps the two in step.
     */
    private int newSkuId;
    private int goodsId;
    private int addType;
    private double price;
    /**
     * Set independently of price; this class enforces no relation between them.
     */
    private double discountPrice;
    private String desc;
    private int num;
    private int buyLimit;
    /**
     * num, buyLimit and buyedNum are unchecked here, so any limit test against them happens in the
     * caller.
     */
    private int buyedNum;
    private boolean isIntegralGoods;//积分商品
    private long liveId;//直播间
    /**
     * Defaults to true, so a new instance shows activity info until setShowActivity(false) is
     * called.
     */
    private boolean isShowActivity = true;//是否显示活动性商品信息，false不显示

    /**
     * The accessors drop the field's "is" prefix, so bean-style tools see a property named
     * showActivity.
     */
    public boolean isShowActivity() {
        return isShowActivity;
    }

    public void setShowActivity(boolean showActivity) {
        isShowActivity = showActivity;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    private int originalCreditsCashRate;//被调整前的积分比例，精确到分，默认0
    private int creditsBalance;//积分折合余额(分)
    private int creditsCashRate;//积分兑换价值(分)
    /**
     * Stored as a double, unlike the int credit amounts above it; no conversion between them
     * happens here.
     */
    private double integral;//商品关联积分
    private int shopId;
    private int communityId;
    private String img;
    /**
     * 商品引导加载是否需要用当前计算的价格
     */
    private boolean isNeedLoad;
    /**
     * 是否支持自提
     */
    private int selfPickup;
    /**
     * 记录位置
     */
    private int position = -1;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getOriginalCreditsCashRate() {
        return originalCreditsCashRate;
    }

    public void setOriginalCreditsCashRate(int originalCreditsCashRate) {
        this.originalCreditsCashRate = originalCreditsCashRate;
    }

    public boolean isNeedLoad() {
        return isNeedLoad;
    }

    public void setNeedLoad(boolean needLoad) {
        isNeedLoad = needLoad;
    }

    /**
     * For example, selfPickup 1 gives true, while 0 or 2 give false.
     */
    public boolean isSelfPickup() {
        return selfPickup == 1;
    }

    public int getSelfPickup() {
        return selfPickup;
    }

    public void setSelfPickup(int selfPickup) {
        this.selfPickup = selfPickup;
    }

    public int getBuyedNum() {
        return buyedNum;
    }

    public void setBuyedNum(int buyedNum) {
        this.buyedNum = buyedNum;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public int getCreditsCashRate() {
        return creditsCashRate;
    }

    public void setCreditsCashRate(int creditsCashRate) {
        this.creditsCashRate = creditsCashRate;
    }

    public int getCreditsBalance() {
        return creditsBalance;
    }

    public void setCreditsBalance(int creditsBalance) {
        this.creditsBalance = creditsBalance;
    }

    public boolean isIntegralGoods() {
        return isIntegralGoods;
    }

    public void setIntegralGoods(boolean integralGoods) {
        isIntegralGoods = integralGoods;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getNewSkuId() {
        return newSkuId;
    }

    public void setNewSkuId(int newSkuId) {
        this.newSkuId = newSkuId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
