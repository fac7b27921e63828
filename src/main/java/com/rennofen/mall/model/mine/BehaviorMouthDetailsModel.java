/*
 * Read-only nested structure in three parts: a list of per-day cycle entries (a day number with a
 * data string), a list of monthly share counts each tagged with a date string, and an online
 * summary with total online seconds, total sign-in count and a per-date list of online seconds.
 * BehaviorQuarterDetailsModel has a similar layout keyed by month.
 */
package com.rennofen.mall.model.mine;

import java.util.List;

public class BehaviorMouthDetailsModel {

    private List<BehaviorMouthDetailsModel.CycleDataVosBean> cycleDataVos;
    private List<BehaviorMouthDetailsModel.GroupShareGoodsCountsBean> groupShareGoodsCounts;
    private BehaviorMouthDetailsModel.OnlineVoBean onlineVo;

    public List<BehaviorMouthDetailsModel.CycleDataVosBean> getCycleDataVos() {
        return cycleDataVos;
    }

    public List<BehaviorMouthDetailsModel.GroupShareGoodsCountsBean> getGroupShareGoodsCounts() {
        return groupShareGoodsCounts;
    }

    public BehaviorMouthDetailsModel.OnlineVoBean getOnlineVo() {
        return onlineVo;
    }

    public static class CycleDataVosBean {

        /**
         * Stored as a String next to an int day, so any numeric use needs parsing first.
         */
        private String data;
        private int day;

        public String getData() {
            return data;
        }

        public int getDay() {
            return day;
        }
    }

    public static class GroupShareGoodsCountsBean {

        /**
         * The date is a String here, where the quarter variant uses the int mouthToInt.
         */
        private String date;
        private int monthCount;

        public String getDate() {
            return date;
        }

        public int getMonthCount() {
            return monthCount;
        }
    }

    public static class OnlineVoBean {

        private List<BehaviorMouthDetailsModel.OnlineVoBean.SignInDateListBean> signInDateList;
        /**
         * Both totals are stored as delivered, not summed from signInDateList.
         */
        private int totalOnlineSeconds;
        private int totalSignInCount;

        public List<BehaviorMouthDetailsModel.OnlineVoBean.SignInDateListBean> getSignInDateList() {
            return signInDateList;
        }

        public int getTotalOnlineSeconds() {
            return totalOnlineSeconds;
        }

        public int getTotalSignInCount() {
            return totalSignInCount;
        }

        public static class SignInDateListBean {

            private String date;
            /**
             * Seconds for one date; with an int, the default when missing is 0.
             */
            private int onlineSeconds;

            public String getDate() {
                return date;
            }

            public int getOnlineSeconds() {
                return onlineSeconds;
            }
        }
    }
}
