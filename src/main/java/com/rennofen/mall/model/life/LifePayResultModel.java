/*
 * Serializable payment result holding the platform order number, a coupon id, a count and a list
 * of created orders. Each LifeOrderListBean carries coupon start and expiry times, ids, types, a
 * reservation flag and an order number, all read-only.
 */
package com.rennofen.mall.model.life;

import java.io.Serializable;
import java.util.List;

public class LifePayResultModel implements Serializable {

    private List<LifeOrderListBean> lifeOrderList;
    private String platformOrderNo;
    private int breakfastCouponId;
    private int num;

    public List<LifeOrderListBean> getLifeOrderList() {
        return lifeOrderList;
    }

    public String getPlatformOrderNo() {
        return platformOrderNo;
    }

    public int getBreakfastCouponId() {
        return breakfastCouponId;
    }

    public int getNum() {
        return num;
    }

    public static class LifeOrderListBean implements Serializable {

        private String breakfastCouponExpiredTime;
        private String breakfastCouponStartTime;
        /**
         * couponId is a String here while the outer breakfastCouponId is an int, so comparing the
         * two needs a conversion.
         */
        private String couponId;
        private int couponType;
        /**
         * isReservation is an int, not a boolean, and this class gives its values no meaning.
         */
        private int isReservation;
        private String orderNo;
        private int breakfastCouponType;

        public String getBreakfastCouponExpiredTime() {
            return breakfastCouponExpiredTime;
        }

        public String getBreakfastCouponStartTime() {
            return breakfastCouponStartTime;
        }

        public String getCouponId() {
            return couponId;
        }

        public int getCouponType() {
            return couponType;
        }

        public int getIsReservation() {
            return isReservation;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getBreakfastCouponType() {
            return breakfastCouponType;
        }
    }
}
