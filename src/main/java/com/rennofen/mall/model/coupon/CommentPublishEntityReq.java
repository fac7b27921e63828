/*
 * Holds the values of one review submission as a plain mutable bean: an int for each star rating,
 * text, order and project identifiers, and a list of image URLs. Its getters and setters only read
 * and write fields, with no validation and no derived values. Even avgStar and totalityStar are
 * stored exactly as given rather than computed from the other ratings.
 */
package com.rennofen.mall.model.coupon;

import java.util.List;

/**
 * Description: 券码详情评价
 */
public class CommentPublishEntityReq {

    /**
     * Every int field reads as 0 until its setter is called, so this class cannot tell an unset
     * rating or id apart from an explicit 0.
     */
    private int avgStar;
    private String content;
    private int effectStar;
    private int environStar;
    /**
     * Kept as an int flag, so any int value is accepted and stored unchanged, and it reads 0 by
     * default.
     */
    private int isAnonymous;
    private String orderNo;
    private String projectBanner;
    private int projectId;
    private String projectName;
    private int projectPrice;
    private int serviceStar;
    private int specialityStar;
    private String storeName;
    private int ticketId;
    private int totalityStar;
    private List<String> imageUrls;

    public int getAvgStar() {
        return avgStar;
    }

    public void setAvgStar(int avgStar) {
        this.avgStar = avgStar;
    }

    /**
     * Unlike the String getters of ProjectDetailEntity's nested beans, this returns null when
     * content was never set, not an empty string; the other String getters here behave the same
     * way.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getEffectStar() {
        return effectStar;
    }

    public void setEffectStar(int effectStar) {
        this.effectStar = effectStar;
    }

    public int getEnvironStar() {
        return environStar;
    }

    public void setEnvironStar(int environStar) {
        this.environStar = environStar;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProjectBanner() {
        return projectBanner;
    }

    public void setProjectBanner(String projectBanner) {
        this.projectBanner = projectBanner;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(int projectPrice) {
        this.projectPrice = projectPrice;
    }

    public int getServiceStar() {
        return serviceStar;
    }

    public void setServiceStar(int serviceStar) {
        this.serviceStar = serviceStar;
    }

    public int getSpecialityStar() {
        return specialityStar;
    }

    public void setSpecialityStar(int specialityStar) {
        this.specialityStar = specialityStar;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public int getTotalityStar() {
        return totalityStar;
    }

    public void setTotalityStar(int totalityStar) {
        this.totalityStar = totalityStar;
    }

    /**
     * Returns the same list reference that was passed to setImageUrls, or null if none was set.
     * Later changes made through either reference are therefore visible to both.
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
