/*
 * Same three-part layout as BehaviorMouthDetailsModel, grouped by month: cycle entries carry an
 * int month with a data string, share counts carry int monthCount and mouthToInt values, and the
 * online part holds only a per-month list of sign-in counts and online seconds.
 */
package com.rennofen.mall.model.mine;

import java.util.List;

public class BehaviorQuarterDetailsModel {

    private List<BehaviorQuarterDetailsModel.CycleDataVosBean> cycleDataVos;
    private List<BehaviorQuarterDetailsModel.GroupShareGoodsCountsBean> groupShareGoodsCounts;
    private BehaviorQuarterDetailsModel.OnlineVoBean onlineVo;

    public List<BehaviorQuarterDetailsModel.CycleDataVosBean> getCycleDataVos() {
        return cycleDataVos;
    }

    public List<BehaviorQuarterDetailsModel.GroupShareGoodsCountsBean> getGroupShareGoodsCounts() {
        return groupShareGoodsCounts;
    }

    public BehaviorQuarterDetailsModel.OnlineVoBean getOnlineVo() {
        return onlineVo;
    }

    /**
     * Same as the daily cycle entry except that an int month replaces the day.
     */
    public static class CycleDataVosBean {

        private String data;
        private int month;

        public String getData() {
            return data;
        }

        public int getMonth() {
            return month;
        }
    }

    public static class GroupShareGoodsCountsBean {

        private int monthCount;
        /**
         * An int where the daily variant keeps a date String.
         */
        private int mouthToInt;

        public int getMonthCount() {
            return monthCount;
        }

        public int getMouthToInt() {
            return mouthToInt;
        }
    }

    /**
     * Unlike the daily OnlineVoBean, this one has no total fields, so any total must be summed
     * from signInMonthList by the caller.
     */
    public static class OnlineVoBean {

        private List<BehaviorQuarterDetailsModel.OnlineVoBean.SignInMonthListBean> signInMonthList;

        public List<BehaviorQuarterDetailsModel.OnlineVoBean.SignInMonthListBean> getSignInMonthList() {
            return signInMonthList;
        }

        public static class SignInMonthListBean {

            private int month;
            private int monthTotalSignInCount;
            private int onlineSeconds;

            public int getMonth() {
                return month;
            }

            public int getMonthTotalSignInCount() {
                return monthTotalSignInCount;
            }

            public int getOnlineSeconds() {
                return onlineSeconds;
            }
        }
    }
}
