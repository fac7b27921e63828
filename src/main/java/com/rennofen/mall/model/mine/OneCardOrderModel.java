/*
 * Holds one order record as plain fields with paired getters and setters, plus a nested
 * OneCardOrder record that carries a second, separate set of order fields. No method computes or
 * checks anything. Every setter stores its argument as given and every getter returns the stored
 * value, so prices, statuses and timestamps are only as consistent as whatever fills them. Both
 * classes implement Serializable. Because OneCardOrder is an inner, non-static class, each of its
 * instances is tied to an enclosing OneCardOrderModel.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's members.
 * Adding, removing or retyping a field changes that value, and previously serialized forms then
 * fail to read back.
 */
public class OneCardOrderModel implements Serializable {

    /**
     * Stored as a long, unlike the int id of the nested OneCardOrder, so values above
     * Integer.MAX_VALUE fit here but not there.
     */
    private long id;
    private long memberId;
    /**
     * The four price fields are independent ints. totalPrice is not derived here from goodsPrice,
     * freightPrice or discountPrice, so any caller that needs them to agree must keep them in step
     * itself.
     */
    private int totalPrice;
    private int discountPrice;
    private int goodsPrice;
    private int freightPrice;
    /**
     * payStatus and status are separate codes with no range check. Any int is accepted, and a
     * field never set reads as 0.
     */
    private int payStatus;
    private int status;
    private int payPrice;
    /**
     * Order numbers are plain strings and stay null until set.
     */
    private String parentOrderNo;
    private String platformOrderNo;
    private int appSystem;
    private int orderType;
    private String ip;
    /**
     * Times are kept as strings, not parsed dates, so no format is enforced and any ordering or
     * comparison is left to the caller.
     */
    private String createTime;
    private String updateTime;
    private String memberPhone;
    private String memberName;
    /**
     * Holds whatever list reference the setter receives. A null list stays null, and the getter
     * hands back that same list object, so changes made through it show up in this model.
     */
    private List<String> goodsOrderList;
    private String orderTitle;
    /**
     * Null until setOneCardOrder is called. Since OneCardOrder is an inner class, creating one
     * needs an existing outer instance, as in model.new OneCardOrder().
     */
    private OneCardOrder oneCardOrder;
    private boolean hasServiceCoupon;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setPlatformOrderNo(String platformOrderNo) {
        this.platformOrderNo = platformOrderNo;
    }

    public String getPlatformOrderNo() {
        return platformOrderNo;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setFreightPrice(int freightPrice) {
        this.freightPrice = freightPrice;
    }

    public int getFreightPrice() {
        return freightPrice;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setGoodsOrderList(List<String> goodsOrderList) {
        this.goodsOrderList = goodsOrderList;
    }

    public List<String> getGoodsOrderList() {
        return goodsOrderList;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setAppSystem(int appSystem) {
        this.appSystem = appSystem;
    }

    public int getAppSystem() {
        return appSystem;
    }

    /**
     * Stores the nested record as given. It need not have been created from this same outer
     * instance.
     */
    public void setOneCardOrder(OneCardOrder oneCardOrder) {
        this.oneCardOrder = oneCardOrder;
    }

    public OneCardOrder getOneCardOrder() {
        return oneCardOrder;
    }

    public void setHasServiceCoupon(boolean hasServiceCoupon) {
        this.hasServiceCoupon = hasServiceCoupon;
    }

    /**
     * Uses a get prefix rather than is. Bean-style introspection also accepts getX for a boolean,
     * so hasServiceCoupon is still seen as a property.
     */
    public boolean getHasServiceCoupon() {
        return hasServiceCoupon;
    }

    /**
     * Inner, non-static class: each instance keeps a hidden reference to the OneCardOrderModel it
     * was created from. Serializing a OneCardOrder therefore also writes that enclosing model,
     * which works because the outer class is Serializable too.
     */
    public class OneCardOrder implements Serializable{
        private int orderType;
        /**
         * An int here, while the outer model's id is a long.
         */
        private int id;
        private int typeOneCardId;
        private String oneCardOrderNo;
        private String platformOrderNo;
        private int buyType;
        private long memberId;
        private String memberName;
        private int payPrice;
        /**
         * originalPrice and payPrice are independent ints. No discount is applied between them in
         * this class, even though oneCardDiscountRate is stored alongside them.
         */
        private int originalPrice;
        private int payStatus;
        private int status;
        private String orderTitle;
        private String memberPhone;
        /**
         * A double with no bounds check, so a negative value or one above 1 is stored unchanged.
         * The code defines no scale for it.
         */
        private double oneCardDiscountRate;
        /**
         * A primitive flag that is false unless set. Its getter is named getDelete.
         */
        private boolean delete;
        private String createTime;
        private String updateTime;

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setTypeOneCardId(int typeOneCardId) {
            this.typeOneCardId = typeOneCardId;
        }

        public int getTypeOneCardId() {
            return typeOneCardId;
        }

        public void setOneCardOrderNo(String oneCardOrderNo) {
            this.oneCardOrderNo = oneCardOrderNo;
        }

        public String getOneCardOrderNo() {
            return oneCardOrderNo;
        }

        public void setPlatformOrderNo(String platformOrderNo) {
            this.platformOrderNo = platformOrderNo;
        }

        public String getPlatformOrderNo() {
            return platformOrderNo;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public int getBuyType() {
            return buyType;
        }

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }

        public long getMemberId() {
            return memberId;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setPayPrice(int payPrice) {
            this.payPrice = payPrice;
        }

        public int getPayPrice() {
            return payPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public void setOneCardDiscountRate(double oneCardDiscountRate) {
            this.oneCardDiscountRate = oneCardDiscountRate;
        }

        public double getOneCardDiscountRate() {
            return oneCardDiscountRate;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        public boolean getDelete() {
            return delete;
        }
    }
}
