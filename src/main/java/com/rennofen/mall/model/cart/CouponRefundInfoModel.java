/*
 * Read-only, Serializable record of a coupon's int state, a refund count, and current and refund
 * times both kept as Strings, not parsed dates.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;

public class CouponRefundInfoModel implements Serializable {

    private int couponState;
    private String currentTime;
    private int refundCount;
    private String refundTime;

    public int getCouponState() {
        return couponState;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public String getRefundTime() {
        return refundTime;
    }
}
