/*
 * Coupon data attached to goods details: a coupon sent by an activity, a count, a picture, and two
 * tickets typed as GoodsCouponEntity.TicketBean, so both classes share one ticket shape.
 */
package com.rennofen.mall.model.coupon;

public class GoodsDetailsVolumeEntity {

    private GoodsDetailsVolumeEntity.ActivitySendCouponBean activitySendCoupon;
    private int count;
    private String couponPic;
    /**
     * Reuses GoodsCouponEntity.TicketBean, so a change to that nested class changes these two
     * fields as well.
     */
    private GoodsCouponEntity.TicketBean projectTicketType;
    private GoodsCouponEntity.TicketBean twoTicketByMoney;

    public GoodsDetailsVolumeEntity.ActivitySendCouponBean getActivitySendCoupon() {
        return activitySendCoupon;
    }

    public int getCount() {
        return count;
    }

    public String getCouponPic() {
        return couponPic;
    }

    public GoodsCouponEntity.TicketBean getProjectTicketType() {
        return projectTicketType;
    }

    public GoodsCouponEntity.TicketBean getTwoTicketByMoney() {
        return twoTicketByMoney;
    }

    /**
     * Coupon handed out by an activity: a code, a money amount and an int type whose values are
     * not defined here.
     */
    public static class ActivitySendCouponBean {

        private String couponCode;
        private double couponMoney;
        private int couponType;

        public String getCouponCode() {
            return couponCode;
        }

        public double getCouponMoney() {
            return couponMoney;
        }

        public int getCouponType() {
            return couponType;
        }
    }
}
