/*
 * Describes one group of coupon orders for display and selection: a checked flag, the coupon order
 * header, a total price and a list of goods orders, each listing its items by name and image. Data
 * nests downward from this object to GoodsOrderBean and then to GoodsOrderItemBean. The whole tree
 * is Serializable, so it can be passed between components as one object. Values are stored and
 * returned as is, and totalPrice is not computed from the nested orders.
 */
package com.rennofen.mall.model.facial;

import java.io.Serializable;
import java.util.List;

public class OrderCouponModel implements Serializable{

    /**
     * Selection state, false until setCheck is called; the setter is named setCheck, so bean tools
     * see the property as check.
     */
    private boolean isCheck;
    private GoodsOrderCoupon goodsOrderCoupon;
    private double totalPrice;
    private List<GoodsOrderBean> goodsOrderList;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public GoodsOrderCoupon getGoodsOrderCoupon() {
        return goodsOrderCoupon;
    }

    public void setGoodsOrderCoupon(GoodsOrderCoupon goodsOrderCoupon) {
        this.goodsOrderCoupon = goodsOrderCoupon;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<GoodsOrderBean> getGoodsOrderList() {
        return goodsOrderList;
    }

    public void setGoodsOrderList(List<GoodsOrderBean> goodsOrderList) {
        this.goodsOrderList = goodsOrderList;
    }

    /**
     * The nested classes are inner, not static, so each instance holds a hidden reference to an
     * OrderCouponModel. Creating one elsewhere needs outer.new, and serializing one also writes
     * out that enclosing object.
     */
    public class GoodsOrderCoupon implements Serializable{

        private String platformOrderNo;
        private double payMoney;
        /**
         * Kept as plain text; nothing here parses it or checks its format.
         */
        private String endTime;

        public String getPlatformOrderNo() {
            return platformOrderNo;
        }

        public void setPlatformOrderNo(String platformOrderNo) {
            this.platformOrderNo = platformOrderNo;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    public class GoodsOrderBean implements Serializable{

        private List<GoodsOrderItemBean> goodsOrderItemList;

        public List<GoodsOrderItemBean> getGoodsOrderItemList() {
            return goodsOrderItemList;
        }

        public void setGoodsOrderItemList(List<GoodsOrderItemBean> goodsOrderItemList) {
            this.goodsOrderItemList = goodsOrderItemList;
        }
    }

    public class GoodsOrderItemBean implements Serializable{

        private String goodsName;
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }
}
