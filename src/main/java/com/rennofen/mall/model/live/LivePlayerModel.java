/*
 * Describes a live broadcast room: anchor, shop, state, counts and the list of goods shown, each a
 * LiveGoodsModel. Only followCount and attention have setters, so those two are the only values
 * that can change after the object is built. All other fields keep Java defaults unless set from
 * outside the class.
 */
package com.rennofen.mall.model.live;

import java.util.List;

public class LivePlayerModel {

    /**
     * May be null; this class does not substitute an empty list.
     */
    private List<LiveGoodsModel> activityGoodsBroadcastInfoList;
    private String anchorAvatar;
    private String anchorCode;
    private String anchorNickName;
    private String createTime;
    private int followCount;
    private int goodsCount;
    private String liveBroadcastId;
    /**
     * Broadcast state is an int code kept as given; this class gives its values no meaning.
     */
    private int liveBroadcastState;
    private String mainPicture;
    private String shopAvatar;
    private int shopId;
    private String shopName;
    private int thumbUpCount;
    private boolean attention;

    public List<LiveGoodsModel> getActivityGoodsBroadcastInfoList() {
        return activityGoodsBroadcastInfoList;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorCode() {
        return anchorCode;
    }

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFollowCount() {
        return followCount;
    }

    /**
     * Sets the count directly; nothing here keeps it in step with attention, so changing one does
     * not update the other.
     */
    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getLiveBroadcastId() {
        return liveBroadcastId;
    }

    public int getLiveBroadcastState() {
        return liveBroadcastState;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getThumbUpCount() {
        return thumbUpCount;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
