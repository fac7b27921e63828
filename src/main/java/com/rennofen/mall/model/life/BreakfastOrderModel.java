/*
 * Serializable breakfast order summary with coupon name, create time, pay price, an int pay
 * status, the platform order number and a list of per-order entries.
 */
package com.rennofen.mall.model.life;

import java.io.Serializable;
import java.util.List;

public class BreakfastOrderModel implements Serializable {

    private String breakfastCouponName;
    private String createTime;
    private List<LifeOrderListBean> lifeOrderList;
    private double payPrice;
    private int payStatus;
    private String platformOrderNo;

    public String getBreakfastCouponName() {
        return breakfastCouponName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<LifeOrderListBean> getLifeOrderList() {
        return lifeOrderList;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPlatformOrderNo() {
        return platformOrderNo;
    }

    /**
     * Must stay Serializable, because the outer order holds a list of these and is serialized with
     * them.
     */
    public static class LifeOrderListBean implements Serializable {

        private int breakfastCouponType;

        public int getBreakfastCouponType() {
            return breakfastCouponType;
        }
    }
}
