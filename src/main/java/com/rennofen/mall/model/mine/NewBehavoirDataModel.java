/*
 * Holds a set of statistics: a balance, seeding and share counts, two shop achievement figures,
 * and nested groups for online time, order statistics and weekly or seasonal user-center values.
 * The nested classes belong to this class and only share names with those in BehaviorMouthModel,
 * so code using both must qualify them, as in NewBehavoirDataModel.OnlineVoBean. Every field is
 * private behind a getter and setter; nothing is derived or validated, nothing implements
 * Serializable, and nested objects stay null until set.
 */
package com.rennofen.mall.model.mine;

public class NewBehavoirDataModel {

    private double totalBalance;
    private int seedingNum;
    /**
     * Null until set; getOnlineVo returns this same instance, so changes through it show up in the
     * model.
     */
    private OnlineVoBean onlineVo;
    private int shareGoodsCount;
    private OrderStatisVoBean orderStatisVo;
    private UserCenterActionVoBean userCenterActionVo;
    /**
     * Mixed arithmetic with subShopAchievement widens this int to double, so 5 plus 2.5 gives 7.5
     * as a double.
     */
    private int shopAchievement;
    private double subShopAchievement;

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

    public OrderStatisVoBean getOrderStatisVo() {
        return orderStatisVo;
    }

    public void setOrderStatisVo(OrderStatisVoBean orderStatisVo) {
        this.orderStatisVo = orderStatisVo;
    }

    public UserCenterActionVoBean getUserCenterActionVo() {
        return userCenterActionVo;
    }

    public void setUserCenterActionVo(UserCenterActionVoBean userCenterActionVo) {
        this.userCenterActionVo = userCenterActionVo;
    }

    public int getSeedingNum() {
        return seedingNum;
    }

    public void setSeedingNum(int seedingNum) {
        this.seedingNum = seedingNum;
    }

    public int getShopAchievement() {
        return shopAchievement;
    }

    public void setShopAchievement(int shopAchievement) {
        this.shopAchievement = shopAchievement;
    }

    public double getSubShopAchievement() {
        return subShopAchievement;
    }

    public void setSubShopAchievement(double subShopAchievement) {
        this.subShopAchievement = subShopAchievement;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }



    /**
     * Holds only the two totals; unlike BehaviorMouthModel.OnlineVoBean it has no hour
     * distribution or sign-in date list.
     */
    public static class OnlineVoBean {

        /**
         * Seconds as int; 90061 breaks down as 1 day (90061 / 86400), 1 hour ((90061 % 86400) /
         * 3600), 1 minute and 1 second.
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

    /**
     * Same figures as BehaviorMouthModel.OrderStatisVoBean plus startDate, endDate, createTime and
     * updateTime as strings; most fields are declared below their accessors, which Java allows.
     */
    public static class OrderStatisVoBean {

        private int id;
        private int cycle;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public double getConsumption() {
            return consumption;
        }

        public void setConsumption(double consumption) {
            this.consumption = consumption;
        }

        public double getSalesAmount() {
            return salesAmount;
        }

        public void setSalesAmount(double salesAmount) {
            this.salesAmount = salesAmount;
        }

        public int getSignCount() {
            return signCount;
        }

        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }

        public int getCommunityCount() {
            return communityCount;
        }

        public void setCommunityCount(int communityCount) {
            this.communityCount = communityCount;
        }

        public double getCommunityIncome() {
            return communityIncome;
        }

        public void setCommunityIncome(double communityIncome) {
            this.communityIncome = communityIncome;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public int getWriteOffCouponCount() {
            return writeOffCouponCount;
        }

        public void setWriteOffCouponCount(int writeOffCouponCount) {
            this.writeOffCouponCount = writeOffCouponCount;
        }

        public long getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(long activeTime) {
            this.activeTime = activeTime;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getFeedbackCount() {
            return feedbackCount;
        }

        public void setFeedbackCount(int feedbackCount) {
            this.feedbackCount = feedbackCount;
        }

        public int getAmguestAddCount() {
            return amguestAddCount;
        }

        public void setAmguestAddCount(int amguestAddCount) {
            this.amguestAddCount = amguestAddCount;
        }

        public double getTeamPerformance() {
            return teamPerformance;
        }

        public void setTeamPerformance(double teamPerformance) {
            this.teamPerformance = teamPerformance;
        }

        public double getSavedAmount() {
            return savedAmount;
        }

        public void setSavedAmount(double savedAmount) {
            this.savedAmount = savedAmount;
        }

        /**
         * Returned exactly as set; nothing parses it or checks that startDate comes before
         * endDate.
         */
        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        /**
         * Also raw text with no format imposed, so sorting these strings orders them by
         * characters, which matches time order only if the format makes the two agree.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        private int memberId;
        private String userName;
        private String mobile;
        private double consumption;
        private double salesAmount;
        private int signCount;
        private int communityCount;
        private double communityIncome;
        private int shareCount;
        private int writeOffCouponCount;
        /**
         * long, so values above 2147483647 fit, and getActiveTime returns the full long.
         */
        private long activeTime;
        private int orderCount;
        private int feedbackCount;
        private int amguestAddCount;
        private double teamPerformance;
        private double savedAmount;
        private String startDate;
        private String endDate;
        private String createTime;
        private String updateTime;
    }

    /**
     * Four period figures: a weekly int count and double amounts for a week and a season, none of
     * them tied to the values in orderStatisVo.
     */
    public static class UserCenterActionVoBean {

        private int communityCountWeek;
        /**
         * Binary double, so 0.1 is stored approximately and 0.1 + 0.2 yields 0.30000000000000004;
         * round before display.
         */
        private double consumptionWeek;
        private double consumptionSeason;
        private double salesSeason;

        public int getCommunityCountWeek() {
            return communityCountWeek;
        }

        public void setCommunityCountWeek(int communityCountWeek) {
            this.communityCountWeek = communityCountWeek;
        }

        public double getConsumptionWeek() {
            return consumptionWeek;
        }

        public void setConsumptionWeek(double consumptionWeek) {
            this.consumptionWeek = consumptionWeek;
        }

        public double getConsumptionSeason() {
            return consumptionSeason;
        }

        public void setConsumptionSeason(double consumptionSeason) {
            this.consumptionSeason = consumptionSeason;
        }

        public double getSalesSeason() {
            return salesSeason;
        }

        public void setSalesSeason(double salesSeason) {
            this.salesSeason = salesSeason;
        }
    }
}
