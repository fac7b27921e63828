/*
 * Holds a list of return orders in content. Each ContentBean carries prices, status, order type,
 * shop data and its own list of returned items. The nesting goes three levels deep: the outer
 * model, one ContentBean per return order, and one ReturnOrderItemListBean per item. Every class
 * here has getters only.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class OrderReturnItemModel {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One return order. freightPrice, originalPrice and returnPrice are separate doubles stored as
     * given; none is derived from the others here.
     */
    public static class ContentBean {

        private double freightPrice;
        private int orderType;
        private double originalPrice;
        private List<ReturnOrderItemListBean> returnOrderItemList;
        private String returnOrderNo;
        private double returnPrice;
        private int returnStatus;
        private int shopId;
        private String shopName;

        public double getFreightPrice() {
            return freightPrice;
        }

        public int getOrderType() {
            return orderType;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public List<ReturnOrderItemListBean> getReturnOrderItemList() {
            return returnOrderItemList;
        }

        public String getReturnOrderNo() {
            return returnOrderNo;
        }

        public double getReturnPrice() {
            return returnPrice;
        }

        public int getReturnStatus() {
            return returnStatus;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        /**
         * One returned item. Its field is named spec, not specs as on OrderItemModel's item lines,
         * so a JSON key specs would leave this field null.
         */
        public static class ReturnOrderItemListBean {

            private String goodsName;
            private String imageUrl;
            private int num;
            private String returnOrderNo;
            private String spec;

            public String getGoodsName() {
                return goodsName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getNum() {
                return num;
            }

            public String getReturnOrderNo() {
                return returnOrderNo;
            }

            public String getSpec() {
                return spec;
            }
        }
    }
}
