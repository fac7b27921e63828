/*
 * A review record: star score, text, creation time, image links, reviewer name and picture, and
 * the project and store it concerns; getters only.
 */
package com.rennofen.mall.model.coupon;

import java.util.List;

public class MineCommentEntity {

    /**
     * An int, so it holds whole star values only.
     */
    private int avgStar;
    private String content;
    private String createTime;
    /**
     * Returned as the stored list itself, and null when never assigned.
     */
    private List<String> imageUrls;
    private String memberImage;
    private String memberName;
    private String projectBanner;
    private String projectName;
    private double projectPrice;
    private String storeName;

    public int getAvgStar() {
        return avgStar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getMemberImage() {
        return memberImage;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getProjectBanner() {
        return projectBanner;
    }

    public String getProjectName() {
        return projectName;
    }

    public double getProjectPrice() {
        return projectPrice;
    }

    public String getStoreName() {
        return storeName;
    }
}
