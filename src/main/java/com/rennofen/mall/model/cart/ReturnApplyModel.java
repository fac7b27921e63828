/*
 * Carries one GoodsOrderItemBean, a list of the same bean type, and the order's status and type as
 * ints. The single item and the list share one nested class, so both have the same shape and are
 * read through the same getters.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class ReturnApplyModel {

    private ReturnApplyModel.GoodsOrderItemBean goodsOrderItem;
    private List<GoodsOrderItemBean> goodsOrderItemList;
    private int orderStatus;
    private int orderType;

    public ReturnApplyModel.GoodsOrderItemBean getGoodsOrderItem() {
        return goodsOrderItem;
    }

    public List<GoodsOrderItemBean> getGoodsOrderItemList() {
        return goodsOrderItemList;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * One order item offered for return. createTime is a String returned as given, with no
     * parsing, and num defaults to 0 when not filled.
     */
    public static class GoodsOrderItemBean {

        private String goodsName;
        private double goodsPrice;
        private String imageUrl;
        private int num;
        private String specs;
        private String createTime;

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getNum() {
            return num;
        }

        public String getSpecs() {
            return specs;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
