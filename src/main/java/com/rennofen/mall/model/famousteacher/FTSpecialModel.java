/*
 * Holds one column entry from a listing: ids, type, recommend and status codes, and a set of
 * counters (views, comments, collections, upvotes, shares, cart, orders, answers, files, goods).
 * It also carries promotion order references, images, labels, title, text, author name, commission
 * and timestamps. It is a plain bean with getters and setters and no logic of its own. Unlike the
 * other models beside it, it implements neither Serializable nor Parcelable, so it cannot be put
 * into a Bundle as it stands.
 */
package com.rennofen.mall.model.famousteacher;

import com.rennofen.mall.model.discovery.GrowgrassPageModel;

import java.util.List;

/**
 * Describe 美容导师专栏列表
 */

public class FTSpecialModel {

    /**
     * Ids are long here, while FTHomePageModel uses int ids and FTSpecialPublishModel an int
     * communityId, so moving an id between them needs an explicit cast.
     */
    private long id;//专栏ID
    private long memberId;//会员Id
    private int communityType;//专栏类型
    private int recommendStatus;//推荐状态
    /**
     * Counters are plain ints with no bounds check; the setters accept negative values.
     */
    private int viewAmount;//浏览量
    private int commentAmount;//评论数量
    private int collectionAmount;//收藏数量
    private int upvoteAmount;//点赞数量
    private int shareAmount;//分享数量
    private int carAmount;//购物车数量
    private int goodsOrderAmount;//购买数量
    private int answerAmount;//问答数量
    /**
     * The order number and item id are kept as strings; no parsing happens here.
     */
    private String goodsOrderNo;//专栏推广: 订单编号
    private String goodsOrderItemId;//专栏推广 : 订单Item ID
    /**
     * Has no initializer: this list and labels stay null until set, and the getters return the
     * stored list itself, not a copy.
     */
    private List<GrowgrassPageModel.FileBean> communityFileList;//专栏图片列表
    /**
     * Labels arrive already split into a list, unlike the comma-separated string in
     * FTHomePageModel.
     */
    private List<String> labels;//标签
    private String title;//专栏标题
    private int status;//专栏状态
    private String famousName;//美容导师
    private int shareMoney;//美容导师可获佣金
    private int goodsAmount;//推广商品数量
    private int amGuestTypes;//专栏分享类型
    /**
     * Stored independently; nothing here keeps it equal to communityFileList.size().
     */
    private int fileAmount;          //专栏内资料/图片的数量

    private String communityText;
    /**
     * These are two separate flags. isIsDelete and setIsDelete work on isDelete, while isDelete()
     * and setDelete work on delete, so setting one leaves the other unchanged.
     */
    private boolean isDelete;
    private boolean delete;

    /**
     * Times are kept as strings in whatever format they were supplied; no parsing happens here.
     */
    private String createTime;
    private String updateTime;

    public List<GrowgrassPageModel.FileBean> getCommunityFileList() {
        return communityFileList;
    }

    public void setCommunityFileList(List<GrowgrassPageModel.FileBean> communityFileList) {
        this.communityFileList = communityFileList;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getFamousName() {
        return famousName;
    }

    public void setFamousName(String famousName) {
        this.famousName = famousName;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getGoodsOrderNo() {
        return goodsOrderNo;
    }

    public void setGoodsOrderNo(String goodsOrderNo) {
        this.goodsOrderNo = goodsOrderNo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getCommunityType() {
        return communityType;
    }

    public void setCommunityType(int communityType) {
        this.communityType = communityType;
    }

    public int getRecommendStatus() {
        return recommendStatus;
    }

    public void setRecommendStatus(int recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public int getViewAmount() {
        return viewAmount;
    }

    public void setViewAmount(int viewAmount) {
        this.viewAmount = viewAmount;
    }

    public int getCommentAmount() {
        return commentAmount;
    }

    public void setCommentAmount(int commentAmount) {
        this.commentAmount = commentAmount;
    }

    public int getCollectionAmount() {
        return collectionAmount;
    }

    public void setCollectionAmount(int collectionAmount) {
        this.collectionAmount = collectionAmount;
    }

    public int getUpvoteAmount() {
        return upvoteAmount;
    }

    public void setUpvoteAmount(int upvoteAmount) {
        this.upvoteAmount = upvoteAmount;
    }

    public int getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(int shareAmount) {
        this.shareAmount = shareAmount;
    }

    public int getCarAmount() {
        return carAmount;
    }

    public void setCarAmount(int carAmount) {
        this.carAmount = carAmount;
    }

    public int getGoodsOrderAmount() {
        return goodsOrderAmount;
    }

    public void setGoodsOrderAmount(int goodsOrderAmount) {
        this.goodsOrderAmount = goodsOrderAmount;
    }

    public int getAnswerAmount() {
        return answerAmount;
    }

    public void setAnswerAmount(int answerAmount) {
        this.answerAmount = answerAmount;
    }

    public int getFileAmount() {
        return fileAmount;
    }

    public void setFileAmount(int fileAmount) {
        this.fileAmount = fileAmount;
    }

    public String getCommunityText() {
        return communityText;
    }

    public void setCommunityText(String communityText) {
        this.communityText = communityText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public int getAmGuestTypes() {
        return amGuestTypes;
    }

    public void setAmGuestTypes(int amGuestTypes) {
        this.amGuestTypes = amGuestTypes;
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

    public String getGoodsOrderItemId() {
        return goodsOrderItemId;
    }

    public void setGoodsOrderItemId(String goodsOrderItemId) {
        this.goodsOrderItemId = goodsOrderItemId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(int shareMoney) {
        this.shareMoney = shareMoney;
    }

    /**
     * Reads the field delete, not isDelete; to read isDelete, use isIsDelete.
     */
    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
