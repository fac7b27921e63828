/*
 * Holds one member's activity statistics as plain data: online time and sign-ins with an hour
 * breakdown and a per-date sign-in list, a share-goods count, one order-statistics summary, share
 * counts grouped by date, and a list of per-day order statistics. Each value sits in a private
 * field behind a getter and setter pair, and the nested static classes follow the same pattern.
 * The only computed value is GroupShareGoodsCountsBean.getDay, which turns a date string into a
 * day number through DateUtils. None of these classes implements Serializable, and every field
 * keeps its Java default until a setter runs.
 */
package com.rennofen.mall.model.mine;

import android.text.TextUtils;

import com.rennofen.mall.util.DateUtils;

import java.util.List;

/**
 * No field has an initialiser, so callers must expect null for the nested objects and both lists
 * whenever they were never set.
 */
public class BehaviorMouthModel {

    /**
     * Null until setOnlineVo runs; getOnlineVo hands back this same instance, so edits made
     * through it change this model.
     */
    private OnlineVoBean onlineVo;

    /**
     * Primitive int that defaults to 0, so an unset count and a real count of zero look the same
     * to callers.
     */
    private int shareGoodsCount;

    private OrderStatisVoBean orderStatisVo;

    /**
     * The getter returns this exact list, not a copy, so adding or removing through it changes the
     * model; it is null until set, so check before iterating.
     */
    private List<GroupShareGoodsCountsBean> groupShareGoodsCounts;

    /**
     * Entries keep whatever order the setter received; the class neither sorts them nor removes
     * repeated dates.
     */
    private List<OrderStatisEverydayVoBean> orderStatisEverydayVo;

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

    public List<GroupShareGoodsCountsBean> getGroupShareGoodsCounts() {
        return groupShareGoodsCounts;
    }

    public void setGroupShareGoodsCounts(List<GroupShareGoodsCountsBean> groupShareGoodsCounts) {
        this.groupShareGoodsCounts = groupShareGoodsCounts;
    }

    public List<OrderStatisEverydayVoBean> getOrderStatisEverydayVo() {
        return orderStatisEverydayVo;
    }

    public void setOrderStatisEverydayVo(List<OrderStatisEverydayVoBean> orderStatisEverydayVo) {
        this.orderStatisEverydayVo = orderStatisEverydayVo;
    }

    /**
     * Unlike the class of the same name in NewBehavoirDataModel, this one also carries the hourly
     * distribution and the per-date sign-in list.
     */
    public static class OnlineVoBean {

        /**
         * Seconds held in an int; to show hours and minutes, 3725 gives 1 h (3725 / 3600), 2 min
         * ((3725 % 3600) / 60) and 5 s left over.
         */
        private int totalOnlineSeconds;
        private int totalSignInCount;

        /**
         * May be null or any length; each entry is a named hour band with its tally and a
         * percentage kept as text.
         */
        private List<HourDistributionBean> hourDistribution;

        private List<SignInDateListBean> signInDateList;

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

        public List<HourDistributionBean> getHourDistribution() {
            return hourDistribution;
        }

        public void setHourDistribution(List<HourDistributionBean> hourDistribution) {
            this.hourDistribution = hourDistribution;
        }

        public List<SignInDateListBean> getSignInDateList() {
            return signInDateList;
        }

        public void setSignInDateList(List<SignInDateListBean> signInDateList) {
            this.signInDateList = signInDateList;
        }

        /**
         * One hour band: hourFrameName labels it, count is an int tally for it, and percent stays
         * a String, so callers parse it themselves when they need a number.
         */
        public static class HourDistributionBean {
            private String hourFrameName;
            private int count;
            /**
             * The class never parses or checks this text, so any arithmetic on it needs a parse
             * that copes with text that is not a number.
             */
            private String percent;

            public String getHourFrameName() {
                return hourFrameName;
            }

            public void setHourFrameName(String hourFrameName) {
                this.hourFrameName = hourFrameName;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }
        }

        /**
         * One dated record pairing a sign-in hour with a count of online seconds.
         */
        public static class SignInDateListBean {
            /**
             * Raw text; nothing here parses it, unlike GroupShareGoodsCountsBean.getDay.
             */
            private String date;
            /**
             * The setter has no range check, so any int is accepted here.
             */
            private int signInHour;
            private int onlineSeconds;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getSignInHour() {
                return signInHour;
            }

            public void setSignInHour(int signInHour) {
                this.signInHour = signInHour;
            }

            public int getOnlineSeconds() {
                return onlineSeconds;
            }

            public void setOnlineSeconds(int onlineSeconds) {
                this.onlineSeconds = onlineSeconds;
            }
        }
    }

    /**
     * Amounts such as consumption, salesAmount, communityIncome, teamPerformance and savedAmount
     * are double here, and activeTime is long.
     */
    public static class OrderStatisVoBean {

        /**
         * Numeric fields default to 0 and the String fields to null until set.
         */
        private int id;
        private int cycle;
        private int memberId;
        private String userName;
        private String mobile;
        /**
         * Binary double, so a decimal amount such as 0.1 is stored approximately; adding 0.1 and
         * 0.2 gives 0.30000000000000004, which matters when formatting or comparing.
         */
        private double consumption;
        private double salesAmount;
        private int signCount;
        private int communityCount;
        private double communityIncome;
        private int shareCount;
        private int writeOffCouponCount;
        /**
         * The only long field here, so it holds values past 2147483647; the per-day bean declares
         * the same name as int.
         */
        private long activeTime;
        private int orderCount;
        private int feedbackCount;
        private int amguestAddCount;
        private double teamPerformance;
        private double savedAmount;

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
    }

    /**
     * Pairs a date string with a monthCount and derives a day number from that date on demand.
     */
    public static class GroupShareGoodsCountsBean {
        private int monthCount;
        private String date;

        public int getMonthCount() {
            return monthCount;
        }

        public void setMonthCount(int monthCount) {
            this.monthCount = monthCount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Returns 0 when date is null or has zero length, as TextUtils.isEmpty reports both, so
         * DateUtils.getDayOfDate only ever sees at least one character; for any other date its
         * result, or any exception it throws on text it cannot read, passes straight to the
         * caller. The value is recomputed on every call, never cached.
         */
        public int getDay() {
            if (TextUtils.isEmpty(date)) {
                return 0;
            }
            return DateUtils.getDayOfDate(date);

        }
    }


    /**
     * Per-day counterpart of OrderStatisVoBean with the same field names, but every numeric field
     * except consumption is an int, including salesAmount, communityIncome, teamPerformance,
     * savedAmount and activeTime, so code written for the summary bean's double and long types
     * does not carry over unchanged.
     */
    public static class OrderStatisEverydayVoBean {

        private int id;
        private int cycle;
        private int memberId;
        private String userName;
        private String mobile;
        /**
         * The only double in this class; the other amounts are whole numbers.
         */
        private double consumption;
        private int salesAmount;
        private int signCount;
        private int communityCount;
        private int communityIncome;
        private int shareCount;
        private int writeOffCouponCount;
        /**
         * int here but long in OrderStatisVoBean, so copying from the summary bean needs a cast,
         * and a cast from long keeps only the low 32 bits.
         */
        private int activeTime;
        private int orderCount;
        private int feedbackCount;
        private int amguestAddCount;
        private int teamPerformance;
        private int savedAmount;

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

        public int getSalesAmount() {
            return salesAmount;
        }

        public void setSalesAmount(int salesAmount) {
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

        public int getCommunityIncome() {
            return communityIncome;
        }

        public void setCommunityIncome(int communityIncome) {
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

        public int getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(int activeTime) {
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

        public int getTeamPerformance() {
            return teamPerformance;
        }

        public void setTeamPerformance(int teamPerformance) {
            this.teamPerformance = teamPerformance;
        }

        public int getSavedAmount() {
            return savedAmount;
        }

        public void setSavedAmount(int savedAmount) {
            this.savedAmount = savedAmount;
        }
    }
}
