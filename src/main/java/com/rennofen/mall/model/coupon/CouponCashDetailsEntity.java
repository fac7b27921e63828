/*
 * Wrapper that holds a single CouponCashEntity and only exposes it for reading.
 */
package com.rennofen.mall.model.coupon;

public class CouponCashDetailsEntity {

    private CouponCashEntity coupon;

    public CouponCashEntity getCoupon() {
        return coupon;
    }
}
