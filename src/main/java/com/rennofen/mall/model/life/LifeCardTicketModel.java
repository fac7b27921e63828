/*
 * Describes a breakfast coupon ticket: coupon ids, name, type, expiry, order number, status and
 * refund flag, plus pickup shop data in LifeOrderShopBean. The outer class is read-only.
 * LifeOrderShopBean derives two values from its own fields, a display pickup time that depends on
 * the coupon activity type and a QR bitmap of the order code. Both classes are Serializable, so a
 * ticket serializes together with its shop bean.
 */
package com.rennofen.mall.model.life;

import android.graphics.Bitmap;
import com.rennofen.mall.util.QRUtils;
import java.io.Serializable;

public class LifeCardTicketModel implements Serializable {

    private int breakfastCouponActivityType;
    private String breakfastCouponExpiredTime;
    private int breakfastCouponId;
    private String breakfastCouponName;
    private int breakfastCouponType;
    /**
     * May be null, so check it before calling the shop bean's helpers.
     */
    private LifeOrderShopBean lifeOrderShop;
    private String orderNo;
    private int status;
    private boolean refund;

    public int getBreakfastCouponActivityType() {
        return breakfastCouponActivityType;
    }

    public String getBreakfastCouponExpiredTime() {
        return breakfastCouponExpiredTime;
    }

    public int getBreakfastCouponId() {
        return breakfastCouponId;
    }

    public String getBreakfastCouponName() {
        return breakfastCouponName;
    }

    public int getBreakfastCouponType() {
        return breakfastCouponType;
    }

    public LifeOrderShopBean getLifeOrderShop() {
        return lifeOrderShop;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRefund() {
        return refund;
    }

    public static class LifeOrderRefundBean implements Serializable {

        private String breakfastCouponName;
        private double refundMoney;
        private String refundTime;

        public String getBreakfastCouponName() {
            return breakfastCouponName;
        }

        public double getRefundMoney() {
            return refundMoney;
        }

        public String getRefundTime() {
            return refundTime;
        }
    }

    public static class LifeOrderShopBean implements Serializable {

        private String orderCode;
        private String reservationTime;
        private String shopName;

        public String getOrderCode() {
            return orderCode;
        }

        public String getReservationTime() {
            return reservationTime;
        }

        public String getShopName() {
            return shopName;
        }

        /**
         * Pickup time as shown on the ticket. Activity coupons (type 1) are taken on the reserved day, so
         * only the date part shows; other coupons show the reserved time as given.
         */
        public String getHandlerReservationTime(int activityType) {
            // A null reservation time yields an empty string rather than null, so callers can show
            // the result without a null check.
            if (reservationTime == null) {
                return "";
            }
            int space = reservationTime.indexOf(' ');
            // Example: for "A B" with activityType 1, space is 1, so "A" is returned; with
            // activityType 2 the whole "A B" comes back. A string with no space gives -1 and one
            // starting with a space gives 0, and both fail the check and return unchanged.
            if (activityType == 1 && space > 0) {
                return reservationTime.substring(0, space);
            }
            return reservationTime;
        }

        /**
         * QR code of the pickup code, drawn on each call.
         */
        public Bitmap getQRBitmap() {
            // Encodes orderCode, not the outer orderNo, into a fixed 416 by 416 bitmap.
            return QRUtils.getInstance().createQrBitmap(orderCode, 416, 416);
        }
    }
}
