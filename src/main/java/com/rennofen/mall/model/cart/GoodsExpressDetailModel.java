/*
 * Shipment detail for an order: creation time, logistics company, phone, number, text and update
 * time, the goods order items from OrderItemModel, and a nested express object with status and
 * time entries, a delivery status and a number. Every type here is Serializable and exposes only
 * getters.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;
import java.util.List;

public class GoodsExpressDetailModel implements Serializable {

    private String createTime;
    private GoodsExpressDetailModel.ExpressVoBean expressVo;
    /**
     * Reuses OrderItemModel.GoodsOrderItemListBean, so that type must also be Serializable for a
     * filled instance of this class to serialize.
     */
    private List<OrderItemModel.GoodsOrderItemListBean> goodsOrderItemList;
    private String logisticsCompany;
    private String logisticsCompanyPhone;
    private String logisticsNo;
    private String logisticsText;
    private String logisticsUpdateTime;

    public String getCreateTime() {
        return createTime;
    }

    public GoodsExpressDetailModel.ExpressVoBean getExpressVo() {
        return expressVo;
    }

    public List<OrderItemModel.GoodsOrderItemListBean> getGoodsOrderItemList() {
        return goodsOrderItemList;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsCompanyPhone() {
        return logisticsCompanyPhone;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getLogisticsText() {
        return logisticsText;
    }

    public String getLogisticsUpdateTime() {
        return logisticsUpdateTime;
    }

    public static class ExpressVoBean implements Serializable {

        private List<ListBean> list;
        /**
         * Kept as a raw int; nothing in this class maps its values to states.
         */
        private int deliverystatus;
        private String number;

        public List<ListBean> getList() {
            return list;
        }

        public int getDeliverystatus() {
            return deliverystatus;
        }

        public String getNumber() {
            return number;
        }

        /**
         * Same shape as ExpressDetailModel.ExpressVoBean.ListBean but a separate type, so
         * instances of one cannot be assigned to the other.
         */
        public static class ListBean implements Serializable {

            private String status;
            private String time;

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
