/*
 * Holds one goods detail record as plain fields, with nested types for its SKUs, flash-sale data,
 * spec groups, activity tags, famous-goods info and a member credit entry. The @SerializedName on
 * SpecValueBean shows that Gson fills these objects, so every other field is matched to a JSON key
 * of the same name. Integer flag fields get boolean is* helpers that treat only the value 1 as
 * true. The three grade-level strings are turned into image resource ids by matching "1", "2" or
 * "3", with a drawable fallback for anything else. FlashSaleBean works out its own open state by
 * comparing the server time it carries against its start and end times.
 */
package com.rennofen.mall.model.cart;

import com.rennofen.mall.R;
import com.rennofen.mall.model.live.LiveGoodsModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a whole record, including nested lists, can be serialized; every
 * nested type it holds in a field also implements Serializable, while MemberCreditBean, which no
 * field references, does not.
 */
public class GoodsDetailsModel implements Serializable {

    /**
     * The numeric grades are kept as strings exactly as received; nothing in this class parses or
     * formats them.
     */
    private String shopDescribeGrade;//描述数字评价
    private String shopLogisticsServiceGrade;//物流评价数字评价
    private String shopServiceGrade;//服务数字评价
    /**
     * These three level strings are the inputs of the matching get*GradeLevelRes methods, which
     * only recognise the exact values "1", "2" and "3".
     */
    private String shopDescribeGradeLevel;//描述评价
    private String shopLogisticsServiceGradeLevel;//物流评价
    private String shopServiceGradeLevel;//服务评价
    private int shopId;
    private String shopName;
    private String shopLogo;
    private double integral;//积分
    private String goodsGuarantee;
    private String area;
    private String goodsPcBody;
    private int goodsId;
    private String goodsName;
    private String imgUrl;
    /**
     * Stored as the raw int, but the only reader is isFamous(), which reports true for 1 alone;
     * there is no int getter for it.
     */
    private int isFamous;//是否名流 1:是
    private double marketPrice;
    private double price;
    private String goodsTag;//商品标签
    /**
     * Filled from its own JSON key, independently of actTag below; nothing in this class keeps the
     * two lists consistent, and either may be null when its key is absent.
     */
    private List<String> actTags;
    private List<ActTag> actTag;
    /**
     * hasStock, useQuantity, hospitalId and famousInfo have getters but no setters, so in the
     * shown code only deserialization gives them a value; otherwise they keep 0 or null.
     */
    private int hasStock;
    private int useQuantity;
    private int hospitalId;
    private FamousInfo famousInfo;
    private List<SkuBean> sku;
    /**
     * Exposed only as the raw int; unlike the other flags, no boolean helper interprets it.
     */
    private int isIntegralGoods;
    private String deliverGoodsTips;
    /**
     * selfPickup and selfShop each have both a raw int getter and a boolean is* helper that is
     * true only for 1.
     */
    private int selfPickup;
    private int selfShop;
    private int goodsState;//1正常
    /**
     * Goods-level count; each SkuBean carries its own storage value and no code here relates the
     * two.
     */
    private int goodsStorage;//商品库存
    private int isMakeup;
    private double freight;
    private String useEffect;
    private String useMode;
    private String goodsBody;
    private int isOverseasPurchase;
    private int hour8;
    /**
     * Read as a flag by isCollect(), which is true only for 1, while getCollect() returns whatever
     * int was received.
     */
    private int collect;
    private int plantCommentNum;
    private int goodsSaleNum;
    private String goodsDisplay;
    private List<String> banner;
    private List<SpecBean> spec;
    /**
     * The goods-level share reward range and amount; SkuBean repeats the same three fields per
     * SKU, and the two levels are read separately.
     */
    private double shareRewardStart;//分享奖励开始价格
    private double shareRewardEnd;//分享奖励结束价格
    private double shareReward;//分享奖励
    private int appCategory1;
    private int appCategory2;
    private int appCategory3;
    /**
     * Each entry is a GodosCreditVoModel; creditsBalance and creditsCashRate below are plain ints,
     * and no arithmetic combining them happens in this class.
     */
    private List<GodosCreditVoModel> appCreditVoList;//积分抵扣设置
    private int creditsBalance;//商品最多使用积分
    private int creditsCashRate;//积分现金兑换比


    /**
     * Equality with 1 is the whole test, so 0, 2, -1 or an unset field all give false.
     */
    public boolean isFamous() {
        return isFamous == 1;
    }

    public void setIsFamous(int isFamous) {
        this.isFamous = isFamous;
    }

    public String getShopDescribeGradeLevel() {
        return shopDescribeGradeLevel;
    }

    /**
     * Compares with the constant on the left, so a null level reaches the else branch instead of
     * throwing; for example "2" gives R.mipmap.shop_zhong, while null, "" or "4" give
     * R.drawable.shape_ffffff_5. The result can come from either mipmap or drawable, so callers
     * must treat it as a generic resource id.
     */
    public int getShopDescribeGradeLevelRes() {

        if ("1".equals(shopDescribeGradeLevel)) {
            return R.mipmap.shop_gao;
        } else if ("2".equals(shopDescribeGradeLevel)) {
            return R.mipmap.shop_zhong;
        } else if ("3".equals(shopDescribeGradeLevel)) {
            return R.mipmap.shop_di;

        } else {
            return R.drawable.shape_ffffff_5;
        }

    }

    public void setShopDescribeGradeLevel(String shopDescribeGradeLevel) {
        this.shopDescribeGradeLevel = shopDescribeGradeLevel;
    }

    public String getShopServiceGradeLevel() {
        return shopServiceGradeLevel;
    }

    /**
     * Same mapping as getShopDescribeGradeLevelRes, applied to the service level; the three *Res
     * methods repeat the table separately, so a change to the mapping has to be made in all of
     * them to keep the three rows consistent.
     */
    public int getShopServiceGradeLevelRes() {
        if ("1".equals(shopServiceGradeLevel)) {
            return R.mipmap.shop_gao;
        } else if ("2".equals(shopServiceGradeLevel)) {
            return R.mipmap.shop_zhong;
        } else if ("3".equals(shopServiceGradeLevel)) {
            return R.mipmap.shop_di;

        } else {
            return R.drawable.shape_ffffff_5;
        }
    }

    public void setShopServiceGradeLevel(String shopServiceGradeLevel) {
        this.shopServiceGradeLevel = shopServiceGradeLevel;
    }

    public String getShopLogisticsServiceGradeLevel() {
        return shopLogisticsServiceGradeLevel;
    }

    /**
     * Same table again for the logistics level: "1", "2" and "3" map to the three shop_* mipmaps,
     * and any other value, including null, maps to the drawable fallback.
     */
    public int getShopLogisticsServiceGradeLevelRes() {
        if ("1".equals(shopLogisticsServiceGradeLevel)) {
            return R.mipmap.shop_gao;
        } else if ("2".equals(shopLogisticsServiceGradeLevel)) {
            return R.mipmap.shop_zhong;
        } else if ("3".equals(shopLogisticsServiceGradeLevel)) {
            return R.mipmap.shop_di;
        } else {
            return R.drawable.shape_ffffff_5;

        }
    }

    public void setShopLogisticsServiceGradeLevel(String shopLogisticsServiceGradeLevel) {
        this.shopLogisticsServiceGradeLevel = shopLogisticsServiceGradeLevel;
    }

    public String getShopDescribeGrade() {
        return shopDescribeGrade;
    }

    public void setShopDescribeGrade(String shopDescribeGrade) {
        this.shopDescribeGrade = shopDescribeGrade;
    }

    public String getShopServiceGrade() {
        return shopServiceGrade;
    }

    public void setShopServiceGrade(String shopServiceGrade) {
        this.shopServiceGrade = shopServiceGrade;
    }

    public String getShopLogisticsServiceGrade() {
        return shopLogisticsServiceGrade;
    }

    public void setShopLogisticsServiceGrade(String shopLogisticsServiceGrade) {
        this.shopLogisticsServiceGrade = shopLogisticsServiceGrade;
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

    public int getIsIntegralGoods() {
        return isIntegralGoods;
    }

    public void setIsIntegralGoods(int isIntegralGoods) {
        this.isIntegralGoods = isIntegralGoods;
    }

    public String getDeliverGoodsTips() {
        return deliverGoodsTips;
    }

    public void setDeliverGoodsTips(String deliverGoodsTips) {
        this.deliverGoodsTips = deliverGoodsTips;
    }

    public List<String> getActTags() {
        return actTags;
    }

    public void setActTags(List<String> actTags) {
        this.actTags = actTags;
    }

    public List<GodosCreditVoModel> getAppCreditVoList() {
        return appCreditVoList;
    }

    public void setAppCreditVoList(List<GodosCreditVoModel> appCreditVoList) {
        this.appCreditVoList = appCreditVoList;
    }

    /**
     * True only when the stored int is 1; getIsOverseasPurchase() below still returns the raw
     * value for callers that need it.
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

    public String getGoodsGuarantee() {
        return goodsGuarantee;
    }

    public void setGoodsGuarantee(String goodsGuarantee) {
        this.goodsGuarantee = goodsGuarantee;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getGoodsPcBody() {
        return goodsPcBody;
    }

    public void setGoodsPcBody(String goodsPcBody) {
        this.goodsPcBody = goodsPcBody;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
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

    /**
     * Only 1 counts, so a record whose goodsState was never received reads as false here.
     */
    public boolean isGoodsState() {
        return goodsState == 1;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public int getGoodsStorage() {
        return goodsStorage;
    }

    public void setGoodsStorage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
    }

    public int getIsMakeup() {
        return isMakeup;
    }

    public void setIsMakeup(int isMakeup) {
        this.isMakeup = isMakeup;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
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

    /**
     * The activity tags with their remarks (key actTag); getActTags() holds the plain tag names.
     */
    public List<ActTag> getActTag() {
        return actTag;
    }

    public void setActTag(List<ActTag> actTag) {
        this.actTag = actTag;
    }

    public int getSelfPickup() {
        return selfPickup;
    }

    /**
     * Boolean view of selfPickup; any value other than 1 reads as false.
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

    /**
     * Boolean view of selfShop, true only for 1.
     */
    public boolean isSelfShop() {
        return selfShop == 1;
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

    /**
     * Boolean view of collect, true only for 1; setCollect can change the stored int, and later
     * calls here reflect the new value.
     */
    public boolean isCollect() {
        return collect == 1;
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

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }


    public String getUseEffect() {
        return useEffect;
    }

    public void setUseEffect(String useEffect) {
        this.useEffect = useEffect;
    }

    public String getUseMode() {
        return useMode;
    }

    public void setUseMode(String useMode) {
        this.useMode = useMode;
    }

    public String getGoodsBody() {
        return goodsBody;
    }

    public void setGoodsBody(String goodsBody) {
        this.goodsBody = goodsBody;
    }

    public String getGoodsDisplay() {
        return goodsDisplay;
    }

    public void setGoodsDisplay(String goodsDisplay) {
        this.goodsDisplay = goodsDisplay;
    }


    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }


    /**
     * One purchasable variant of the goods, holding its own price, stock, images and spec text
     * plus optional flash-sale and live-broadcast data.
     */
    public static class SkuBean implements Serializable {

        private int id;
        private int goodsId;//商品ID
        //积分
        private double integral;
        /**
         * Null when the JSON lacks this key; callers must check before calling getOpenStatus on
         * it.
         */
        private FlashSaleBean flashSaleInfo;
        /**
         * Typed with LiveGoodsModel from the live package, so its JSON shape is defined there
         * rather than in this file.
         */
        private LiveGoodsModel activityGoodsBroadcastInfo;//直播
        private double shareRewardStart;//分享奖励开始价格
        private double shareRewardEnd;//分享奖励结束价格
        private double shareReward;//分享奖励
        private String goodsName;
        /**
         * fullSpecs, specs and specIds are plain strings; no code here splits them or matches them
         * against the SpecBean list.
         */
        private String fullSpecs;
        private String specs;
        private int storage;
        private String imageUrl;
        private String specIds;

        /**
         * originalPrice and marketPrice are kept side by side without any comparison or derived
         * discount in this class.
         */
        private double originalPrice;
        private double marketPrice;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public LiveGoodsModel getActivityGoodsBroadcastInfo() {
            return activityGoodsBroadcastInfo;
        }

        public void setActivityGoodsBroadcastInfo(LiveGoodsModel activityGoodsBroadcastInfo) {
            this.activityGoodsBroadcastInfo = activityGoodsBroadcastInfo;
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


        public FlashSaleBean getFlashSaleInfo() {
            return flashSaleInfo;
        }

        public void setFlashSaleInfo(FlashSaleBean flashSaleInfo) {
            this.flashSaleInfo = flashSaleInfo;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getFullSpecs() {
            return fullSpecs;
        }

        public void setFullSpecs(String fullSpecs) {
            this.fullSpecs = fullSpecs;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public int getStorage() {
            return storage;
        }

        public void setStorage(int storage) {
            this.storage = storage;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSpecIds() {
            return specIds;
        }

        public void setSpecIds(String specIds) {
            this.specIds = specIds;
        }

    }

    /**
     * Flash-sale state for one SKU; all three times come from the same payload, so getOpenStatus
     * never consults the device clock.
     */
    public static class FlashSaleBean implements Serializable {
        private int goodsId;//商品ID
        private int skuId;//规格ID
        private int isFlashSale;//是否是限时购，0：否，1：是
        private int buyedNum;//已购数量
        private String actCode;//活动编码
        private String flashSaleCode;//限时购活动编码
        /**
         * The three times are longs read from the payload; getOpenStatus assumes startTimeMillis
         * is not after endTimeMillis when placing the server time between them.
         */
        private long startTimeMillis;//限时购开始时间
        private long serverTimeMillis;//服务器当前时间
        private long endTimeMillis;//限时购结束时间
        private double originalPrice;//sku售价
        private double actPrice;//限时购活动金额
        /**
         * buyLimit, actStock and totalStock are stored only; any limit checks against buyedNum
         * happen outside this class.
         */
        private int buyLimit;//限购数量
        private int actStock;//活动库存
        private int totalStock;//商品库存
        private int tipsState; //提示展示状态
        private int userType;//用户类型


        /**
         * Returns -1 before the window, 1 after it and 0 inside it, with both ends inclusive.
         * Example: start 1000, end 2000 gives -1 for server 999, 0 for 1000, 1500 or 2000, and 1
         * for 2001. When none of the three times was received they are all 0, which yields 0.
         */
        public int getOpenStatus() {
            if (serverTimeMillis < startTimeMillis) {//未开始
                return -1;
            } else if (serverTimeMillis > endTimeMillis) {//已结束
                return 1;
            } else {//正在进行
                return 0;
            }
        }

        /**
         * Reads the isFlashSale flag as true only for 1; the time window is checked separately by
         * getOpenStatus, so a caller may need both.
         */
        public boolean isFlashSale() {
            return isFlashSale == 1;
        }

        public int getBuyedNum() {
            return buyedNum;
        }

        public void setBuyedNum(int buyedNum) {
            this.buyedNum = buyedNum;
        }

        public int getIsFlashSale() {
            return isFlashSale;
        }

        public void setIsFlashSale(int isFlashSale) {
            this.isFlashSale = isFlashSale;
        }


        public String getActCode() {
            return actCode;
        }

        public void setActCode(String actCode) {
            this.actCode = actCode;
        }

        public String getFlashSaleCode() {
            return flashSaleCode;
        }

        public void setFlashSaleCode(String flashSaleCode) {
            this.flashSaleCode = flashSaleCode;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getActPrice() {
            return actPrice;
        }

        public void setActPrice(double actPrice) {
            this.actPrice = actPrice;
        }

        public int getBuyLimit() {
            return buyLimit;
        }

        public void setBuyLimit(int buyLimit) {
            this.buyLimit = buyLimit;
        }

        public int getActStock() {
            return actStock;
        }

        public void setActStock(int actStock) {
            this.actStock = actStock;
        }

        public int getTotalStock() {
            return totalStock;
        }

        public void setTotalStock(int totalStock) {
            this.totalStock = totalStock;
        }

        public int getTipsState() {
            return tipsState;
        }

        public void setTipsState(int tipsState) {
            this.tipsState = tipsState;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public long getServerTimeMillis() {
            return serverTimeMillis;
        }

        public void setServerTimeMillis(long serverTimeMillis) {
            this.serverTimeMillis = serverTimeMillis;
        }

        public long getStartTimeMillis() {
            return startTimeMillis;
        }

        public void setStartTimeMillis(long startTimeMillis) {
            this.startTimeMillis = startTimeMillis;
        }

        public long getEndTimeMillis() {
            return endTimeMillis;
        }

        public void setEndTimeMillis(long endTimeMillis) {
            this.endTimeMillis = endTimeMillis;
        }
    }

    /**
     * One spec group, such as a named dimension with its list of selectable values, identified by
     * specId.
     */
    public static class SpecBean implements Serializable {

        private int specId;
        private String specName;
        private List<SpecValueBean> specValue;

        public int getSpecId() {
            return specId;
        }

        public void setSpecId(int specId) {
            this.specId = specId;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public List<SpecValueBean> getSpecValue() {
            return specValue;
        }

        public void setSpecValue(List<SpecValueBean> specValue) {
            this.specValue = specValue;
        }

        public static class SpecValueBean implements Serializable {


            /**
             * Gson reads the JSON key "specId" into this field, so the Java name can change freely
             * but the annotation value must stay "specId" or the id will stay 0.
             */
            @SerializedName("specId")
            private int specIdX;

            private String specValueName;

            public int getSpecIdX() {
                return specIdX;
            }

            public void setSpecIdX(int specIdX) {
                this.specIdX = specIdX;
            }

            public String getSpecValueName() {
                return specValueName;
            }

            public void setSpecValueName(String specValueName) {
                this.specValueName = specValueName;
            }
        }
    }

    /**
     * Unlike the other nested types, this one does not implement Serializable, and no field of
     * GoodsDetailsModel refers to it.
     */
    public static class MemberCreditBean {

        private String cardNumber;
        private String cause;
        private int credit;
        private int memberId;
        private String orderNo;
        private String otherOrderNo;
        private String password;
        private int provideMemberId;
        private String receiveName;
        private String refundNo;
        private String serialNo;
        private int type;

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOtherOrderNo() {
            return otherOrderNo;
        }

        public void setOtherOrderNo(String otherOrderNo) {
            this.otherOrderNo = otherOrderNo;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getProvideMemberId() {
            return provideMemberId;
        }

        public void setProvideMemberId(int provideMemberId) {
            this.provideMemberId = provideMemberId;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getRefundNo() {
            return refundNo;
        }

        public void setRefundNo(String refundNo) {
            this.refundNo = refundNo;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * The getters for hasStock, useQuantity, hospitalId and famousInfo have no setter counterparts
     * in this class.
     */
    public int getHasStock() {
        return hasStock;
    }

    public int getUseQuantity() {
        return useQuantity;
    }

    public int getHospitalId() {
        return hospitalId;
    }

    /**
     * Null unless the payload contained a famousInfo object.
     */
    public FamousInfo getFamousInfo() {
        return famousInfo;
    }

    /**
     * Read-only pair of activity name and remark; with no setters, only deserialization fills its
     * fields.
     */
    public static class ActTag implements Serializable {
        private String actName;
        private String actRemark;

        public String getActName() {
            return actName;
        }

        public String getActRemark() {
            return actRemark;
        }
    }

    /**
     * Carries a single string read only through its getter; like ActTag it has no setter, so only
     * deserialization sets it.
     */
    public static class FamousInfo implements Serializable {
        private String famousGoods;

        public String getFamousGoods() {
            return famousGoods;
        }
    }
}
