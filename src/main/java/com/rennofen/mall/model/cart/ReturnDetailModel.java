/*
 * Holds the detail of one return request: order numbers, times as strings, logistics and shop
 * contact fields, the return's price, reason, status and type, and the shop's opinion fields. It
 * carries both a single ReturnOrderItemBean and a list of them, sharing one nested class. Every
 * field is read through a getter, and none has a setter, so a filled object does not change
 * through this class.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class ReturnDetailModel {

    /**
     * Every time in this class, from cancelTime to updateTime, is a String returned as given, with
     * no parsing or time-zone handling here.
     */
    private String cancelTime;
    private String createTime;
    private String goodsOrderNo;
    private String logisticsCompany;
    private String logisticsOrderNo;
    private String logisticsShopAddress;
    private String logisticsShopPhone;
    private String logisticsShopUserName;
    private String returnDesc;
    /**
     * returnOrderItem and returnOrderItemList are separate fields. Either one can be null while
     * the other is filled, so each needs its own null check.
     */
    private ReturnDetailModel.ReturnOrderItemBean returnOrderItem;
    private List<ReturnOrderItemBean> returnOrderItemList;
    private String returnOrderNo;
    private double returnPrice;
    private String returnReason;
    private int returnStatus;
    private int returnType;
    /**
     * The shop's decisions come in two groups: shopCheckGoodsOpinion with its remark, and
     * shopOpinion with its remark and time. Both opinions are plain ints whose values this class
     * does not interpret.
     */
    private int shopCheckGoodsOpinion;
    private String shopCheckGoodsRemark;
    private int shopId;
    private String shopName;
    private int shopOpinion;
    private String shopOpinionTime;
    private String shopPhone;
    private String shopRemark;
    private String updateTime;
    /**
     * A primitive boolean, so a missing value reads as false.
     */
    private boolean memberInputGoodsInfo;

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsOrderNo() {
        return goodsOrderNo;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public String getLogisticsShopAddress() {
        return logisticsShopAddress;
    }

    public String getLogisticsShopPhone() {
        return logisticsShopPhone;
    }

    public String getLogisticsShopUserName() {
        return logisticsShopUserName;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public ReturnDetailModel.ReturnOrderItemBean getReturnOrderItem() {
        return returnOrderItem;
    }

    public List<ReturnOrderItemBean> getReturnOrderItemList() {
        return returnOrderItemList;
    }

    public String getReturnOrderNo() {
        return returnOrderNo;
    }

    public double getReturnPrice() {
        return returnPrice;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public int getReturnType() {
        return returnType;
    }

    public int getShopCheckGoodsOpinion() {
        return shopCheckGoodsOpinion;
    }

    public String getShopCheckGoodsRemark() {
        return shopCheckGoodsRemark;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopOpinion() {
        return shopOpinion;
    }

    public String getShopOpinionTime() {
        return shopOpinionTime;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getShopRemark() {
        return shopRemark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isMemberInputGoodsInfo() {
        return memberInputGoodsInfo;
    }

    /**
     * One returned item. Like the return list items elsewhere, its field is named spec, not specs,
     * so only a JSON key spec fills it.
     */
    public static class ReturnOrderItemBean {

        private int goodsId;
        private String goodsName;
        private String imageUrl;
        private int skuId;
        private String spec;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getSpec() {
            return spec;
        }
    }
}
