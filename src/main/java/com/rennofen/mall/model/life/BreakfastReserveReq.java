/*
 * Request for a breakfast reservation: time, shop id, order number and shop name. The order number
 * and shop name have setters but no getters, so they are written by callers and never read back
 * through this class.
 */
package com.rennofen.mall.model.life;

public class BreakfastReserveReq {

    private String reservationTime;
    private int shopId;
    private String orderNo;
    private String shopName;

    public String getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
