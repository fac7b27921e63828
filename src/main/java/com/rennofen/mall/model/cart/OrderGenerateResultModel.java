/*
 * Result of creating an order: order numbers, type and pay status, pay and total prices, credits,
 * receiver name, mobile and address, an overseas flag, the attached coupon and identity card, and
 * a list of OrderItemModel orders. Every field is read-only here. It is Serializable, so
 * GoodsOrderIdCardModel, OrderItemModel and its GoodsOrderCouponBean must be Serializable too when
 * those fields are set.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;
import java.util.List;

public class OrderGenerateResultModel implements Serializable {

    private int credits;
    private OrderItemModel.GoodsOrderCouponBean goodsOrderCoupon;
    private GoodsOrderIdCardModel goodsOrderIdCard;
    /**
     * Starts as null; no empty list is created here.
     */
    private List<OrderItemModel> goodsOrderList;
    private String goodsOrderNo;
    private int orderType;
    /**
     * payPrice and totalPrice are separate values; nothing here derives one from the other.
     */
    private double payPrice;
    private int payStatus;
    private String platformOrderNo;
    private String receiveGoodsAddress;
    private String receiveUserMobile;
    private String receiveUserName;
    private double totalPrice;
    private boolean overseaPurchase;

    public int getCredits() {
        return credits;
    }

    public OrderItemModel.GoodsOrderCouponBean getGoodsOrderCoupon() {
        return goodsOrderCoupon;
    }

    public GoodsOrderIdCardModel getGoodsOrderIdCard() {
        return goodsOrderIdCard;
    }

    public List<OrderItemModel> getGoodsOrderList() {
        return goodsOrderList;
    }

    public String getGoodsOrderNo() {
        return goodsOrderNo;
    }

    public int getOrderType() {
        return orderType;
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

    public String getReceiveGoodsAddress() {
        return receiveGoodsAddress;
    }

    public String getReceiveUserMobile() {
        return receiveUserMobile;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public boolean isOverseaPurchase() {
        return overseaPurchase;
    }
}
