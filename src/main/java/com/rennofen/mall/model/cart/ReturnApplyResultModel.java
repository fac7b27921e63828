/*
 * Holds one return-order record: order numbers, shop and member ids and names, int status, type
 * and opinion codes, money amounts, times, flags and five lists. Every member is a plain
 * getter/setter pair that stores and returns values as given, with no checks, conversion or
 * derived fields. The class is Serializable, so serializing an instance also writes its lists and
 * their elements, which then must be serializable as well.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;
import java.util.List;

/**
 * 提交 退单申请  后返回 退单 实体
 */
public class ReturnApplyResultModel implements Serializable {

    /**
     * Unset fields keep Java defaults: 0 for ints, 0.0 for doubles, false for booleans and null
     * for strings and lists.
     */
    private int id;
    /**
     * The three order numbers are separate strings; nothing here links or parses them, so they
     * keep whatever characters they were set with.
     */
    private String platformOrderNo;
    private String returnOrderNo;
    private String goodsOrderNo;
    private int shopId;
    private int memberId;
    /**
     * returnStatus and status are two independent int codes; no method maps either to a meaning or
     * keeps them in step.
     */
    private int returnStatus;
    private int status;
    private int returnType;
    /**
     * A count stored as given; nothing in this class increments or limits it.
     */
    private int userChangeStatusTimes;
    /**
     * Money is held in doubles, and returnPrice is not computed from goodsPrice, freightPrice or
     * originalPrice here, so setting one leaves the others as they were.
     */
    private double returnPrice;
    /**
     * Times stay strings; this class does no date parsing, so any ordering or formatting of them
     * is left to the reader of the values.
     */
    private String createTime;
    private String updateTime;
    /**
     * Opinion codes here and in the two check-goods opinion fields are plain ints, with no set of
     * allowed values defined in this class.
     */
    private int shopOpinion;
    private int platformOpinion;
    private double originalPrice;
    private double freightPrice;
    private double goodsPrice;
    private int credits;
    private int payType;
    private String returnDesc;
    private String memberName;
    private String shopName;
    private int orderType;
    private int goodsType;
    private String returnReason;
    private String shopPhone;
    private int returnReasonId;
    private int beforeAfterSale;
    /**
     * Boolean accessors follow the isX/setX form, so this one is read with isHasGift() and written
     * with setHasGift().
     */
    private boolean hasGift;
    private int shopCheckGoodsOpinion;
    private int platformCheckGoodsOpinion;
    /**
     * Read with isDelete() and written with setDelete(); delete is a legal Java identifier since
     * it is not a keyword.
     */
    private boolean delete;
    private boolean memberInputGoodsInfo;
    /**
     * The five lists use List<?>, so their element types are not fixed here and callers must cast
     * what they read. Setters store the given list itself and getters return it without copying,
     * so changes made by either side are shared.
     */
    private List<?> returnOrderImageList;
    private List<?> returnGoodsEvidenceImageList;
    private List<?> returnComplainEvidenceImageList;
    private List<?> returnComplainCheckGoodsEvidenceImageList;
    private List<?> returnOrderItemList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlatformOrderNo() {
        return platformOrderNo;
    }

    public void setPlatformOrderNo(String platformOrderNo) {
        this.platformOrderNo = platformOrderNo;
    }

    public String getReturnOrderNo() {
        return returnOrderNo;
    }

    public void setReturnOrderNo(String returnOrderNo) {
        this.returnOrderNo = returnOrderNo;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public int getUserChangeStatusTimes() {
        return userChangeStatusTimes;
    }

    public void setUserChangeStatusTimes(int userChangeStatusTimes) {
        this.userChangeStatusTimes = userChangeStatusTimes;
    }

    public String getGoodsOrderNo() {
        return goodsOrderNo;
    }

    public void setGoodsOrderNo(String goodsOrderNo) {
        this.goodsOrderNo = goodsOrderNo;
    }

    public double getReturnPrice() {
        return returnPrice;
    }

    public void setReturnPrice(double returnPrice) {
        this.returnPrice = returnPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getShopOpinion() {
        return shopOpinion;
    }

    public void setShopOpinion(int shopOpinion) {
        this.shopOpinion = shopOpinion;
    }

    public int getPlatformOpinion() {
        return platformOpinion;
    }

    public void setPlatformOpinion(int platformOpinion) {
        this.platformOpinion = platformOpinion;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getReturnReasonId() {
        return returnReasonId;
    }

    public void setReturnReasonId(int returnReasonId) {
        this.returnReasonId = returnReasonId;
    }

    public int getBeforeAfterSale() {
        return beforeAfterSale;
    }

    public void setBeforeAfterSale(int beforeAfterSale) {
        this.beforeAfterSale = beforeAfterSale;
    }

    public boolean isHasGift() {
        return hasGift;
    }

    public void setHasGift(boolean hasGift) {
        this.hasGift = hasGift;
    }

    public int getShopCheckGoodsOpinion() {
        return shopCheckGoodsOpinion;
    }

    public void setShopCheckGoodsOpinion(int shopCheckGoodsOpinion) {
        this.shopCheckGoodsOpinion = shopCheckGoodsOpinion;
    }

    public int getPlatformCheckGoodsOpinion() {
        return platformCheckGoodsOpinion;
    }

    public void setPlatformCheckGoodsOpinion(int platformCheckGoodsOpinion) {
        this.platformCheckGoodsOpinion = platformCheckGoodsOpinion;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }


    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isMemberInputGoodsInfo() {
        return memberInputGoodsInfo;
    }

    public void setMemberInputGoodsInfo(boolean memberInputGoodsInfo) {
        this.memberInputGoodsInfo = memberInputGoodsInfo;
    }

    /**
     * Returns null when setReturnOrderImageList was never called, so callers must check before
     * iterating.
     */
    public List<?> getReturnOrderImageList() {
        return returnOrderImageList;
    }

    public void setReturnOrderImageList(List<?> returnOrderImageList) {
        this.returnOrderImageList = returnOrderImageList;
    }

    public List<?> getReturnGoodsEvidenceImageList() {
        return returnGoodsEvidenceImageList;
    }

    public void setReturnGoodsEvidenceImageList(List<?> returnGoodsEvidenceImageList) {
        this.returnGoodsEvidenceImageList = returnGoodsEvidenceImageList;
    }

    public List<?> getReturnComplainEvidenceImageList() {
        return returnComplainEvidenceImageList;
    }

    public void setReturnComplainEvidenceImageList(List<?> returnComplainEvidenceImageList) {
        this.returnComplainEvidenceImageList = returnComplainEvidenceImageList;
    }

    public List<?> getReturnComplainCheckGoodsEvidenceImageList() {
        return returnComplainCheckGoodsEvidenceImageList;
    }

    public void setReturnComplainCheckGoodsEvidenceImageList(List<?> returnComplainCheckGoodsEvidenceImageList) {
        this.returnComplainCheckGoodsEvidenceImageList = returnComplainCheckGoodsEvidenceImageList;
    }

    public List<?> getReturnOrderItemList() {
        return returnOrderItemList;
    }

    public void setReturnOrderItemList(List<?> returnOrderItemList) {
        this.returnOrderItemList = returnOrderItemList;
    }
}
