/*
 * Holds one shop's dashboard figures: identity and level, balances and billed amounts, order and
 * sales totals with a second set of totals, activity counts, and a nested block of online time and
 * sign-ins. It is Serializable, so the whole object, nested block included, can travel through
 * Java serialization. Every value is set and read on its own, and no method computes one field
 * from another.
 */
package com.rennofen.mall.model.estore;

import java.io.Serializable;

public class AmGuestShopModel implements Serializable {

    /**
     * state, shopType and level are int codes with no allowed values defined here. levelName is
     * set separately, and nothing keeps it in step with level.
     */
    private int state;
    private String shopName;
    private String avatarUrl;
    /**
     * Money fields are double, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004. Round or
     * format before showing or comparing.
     */
    private double shopBalance;
    private double billMoney;
    /**
     * billMoney and subBillMoney, like shopAchievement and subShopAchievement, are separate
     * inputs; the sub value is neither subtracted from nor added to the main one here.
     */
    private double subBillMoney;
    private int totalOrderNum;
    private double totalSaleAmount;
    /**
     * The next* totals mirror totalOrderNum and totalSaleAmount as an independent pair, and
     * nothing here relates the two sets.
     */
    private int nextTotalOrderNum;
    private double nextTotalSaleAmount;
    /**
     * May be null until set, so check it before reading its fields.
     */
    private OnlineVoBean onlineVo;
    private int shareGoodsCount;
    private int seedingNum;
    private double todayTotalBalance;
    private int shopType;
    private int level;
    private String levelName;
    private String shopCode;
    /**
     * shopOrderCount is a separate int from totalOrderNum and nextTotalOrderNum, and none of the
     * three is derived from the others.
     */
    private int shopOrderCount;
    private double shopAchievement;
    private double subShopAchievement;

    public double getShopAchievement() {
        return shopAchievement;
    }

    public void setShopAchievement(double shopAchievement) {
        this.shopAchievement = shopAchievement;
    }

    public double getSubShopAchievement() {
        return subShopAchievement;
    }

    public void setSubShopAchievement(double subShopAchievement) {
        this.subShopAchievement = subShopAchievement;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public double getTodayTotalBalance() {
        return todayTotalBalance;
    }

    public void setTodayTotalBalance(double todayTotalBalance) {
        this.todayTotalBalance = todayTotalBalance;
    }

    public double getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(double billMoney) {
        this.billMoney = billMoney;
    }

    public double getSubBillMoney() {
        return subBillMoney;
    }

    public void setSubBillMoney(double subBillMoney) {
        this.subBillMoney = subBillMoney;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public double getShopBalance() {
        return shopBalance;
    }

    public void setShopBalance(double shopBalance) {
        this.shopBalance = shopBalance;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public int getShopOrderCount() {
        return shopOrderCount;
    }

    public void setShopOrderCount(int shopOrderCount) {
        this.shopOrderCount = shopOrderCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(int totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    public double getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public void setTotalSaleAmount(double totalSaleAmount) {
        this.totalSaleAmount = totalSaleAmount;
    }

    public int getNextTotalOrderNum() {
        return nextTotalOrderNum;
    }

    public void setNextTotalOrderNum(int nextTotalOrderNum) {
        this.nextTotalOrderNum = nextTotalOrderNum;
    }

    public double getNextTotalSaleAmount() {
        return nextTotalSaleAmount;
    }

    public void setNextTotalSaleAmount(double nextTotalSaleAmount) {
        this.nextTotalSaleAmount = nextTotalSaleAmount;
    }

    public OnlineVoBean getOnlineVo() {
        return onlineVo;
    }

    public void setOnlineVo(OnlineVoBean onlineVo) {
        this.onlineVo = onlineVo;
    }

    public int getShareGoodsCount() {
        return shareGoodsCount;
    }

    public void setShareGoodsCount(int shareGoodsCount) {
        this.shareGoodsCount = shareGoodsCount;
    }

    public int getSeedingNum() {
        return seedingNum;
    }

    public void setSeedingNum(int seedingNum) {
        this.seedingNum = seedingNum;
    }

    /**
     * Static, so it can be built without an outer instance. It is Serializable because a non-null
     * field of a non-serializable type would make serializing the outer object throw
     * NotSerializableException.
     */
    public static class OnlineVoBean implements Serializable{

        /**
         * Read as seconds, 3725 splits into 1 h 2 min 5 s via /3600, %3600/60 and %60.
         */
        private int totalOnlineSeconds;
        private int totalSignInCount;

        public int getTotalOnlineSeconds() {
            return totalOnlineSeconds;
        }

        public void setTotalOnlineSeconds(int totalOnlineSeconds) {
            this.totalOnlineSeconds = totalOnlineSeconds;
        }

        public int getTotalSignInCount() {
            return totalSignInCount;
        }

        public void setTotalSignInCount(int totalSignInCount) {
            this.totalSignInCount = totalSignInCount;
        }
    }
}
