/*
 * Wraps a list of CouponProjectEntity offers under result, returned as the stored list itself.
 */
package com.rennofen.mall.model.coupon;

import java.util.List;

public class CouponReservationEntity {

    private List<CouponProjectEntity> result;

    public List<CouponProjectEntity> getResult() {
        return result;
    }
}
