/*
 * Describes one live broadcast entry (shop, anchor, schedule, counters and stream addresses) and
 * lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor move 27 of the 30 fields in one fixed sequence, and CREATOR is the entry point
 * Android uses to rebuild an instance from that data. The history message list, the goods count
 * and the activity shop broadcast id are left out of the parcel, so a copy rebuilt from a Parcel
 * has them as null, 0 and 0.
 */
package com.rennofen.mall.model.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.rennofen.mall.contract.tim.message.MessageInfo;

import java.util.List;

/**
 * Apart from the parcel code, the class is a plain bean: every setter stores its argument
 * unchecked and every getter returns the field as is.
 */
public class LiveListModel implements Parcelable {

    /**
     * This field is not parceled, so after a round trip through a Parcel it is null. The getter
     * hands back the same list reference, not a copy.
     */
    private List<MessageInfo> groupHistoryMsgList;
    /**
     * This field is not parceled, so it reads 0 on a rebuilt copy.
     */
    private int goodsCount;
    /**
     * The id is written first, as a long, and read back first. Changing its type would require
     * changing the write and the read call in both places.
     */
    private long id;
    private String anchorCode;
    private int shopId;
    private String shopName;
    private String shopAvatar;
    private String anchorAvatar;
    private String anchorNickName;
    private int anchorType;
    private int isDelete;
    /**
     * Times are kept as raw strings, with no parsing or format check here.
     */
    private String startTime;
    private String activityEndTime; // 活动预计结束时间
    private String actualEndTime; // 主播实际结束时间
    private String liveBroadcastName;
    /**
     * state and playState are separate plain ints, and no values for them are defined or checked
     * in this class.
     */
    private int state;
    private int playState;
    private String mainPicture;
    private int saleNum;
    private int personThumbUp;
    private int watchSumCount;
    private int praiseSumCount;
    private int focusSumCount;
    /**
     * The four addresses are plain strings, parceled in the order video, reserve, push, pull.
     */
    private String videoUrl;
    private String reserveUrl;
    private String pushUrl;
    private String pullUrl;
    private String createTime;
    private String broadcastCode;
    /**
     * This field is not parceled, so it is 0 on any copy rebuilt from a Parcel even when the
     * source had it set.
     */
    private long activityShopBroadcastId;

    public long getActivityShopBroadcastId() {
        return activityShopBroadcastId;
    }

    public void setActivityShopBroadcastId(long activityShopBroadcastId) {
        this.activityShopBroadcastId = activityShopBroadcastId;
    }

    public List<MessageInfo> getGroupHistoryMsgList() {
        return groupHistoryMsgList;
    }

    public void setGroupHistoryMsgList(List<MessageInfo> groupHistoryMsgList) {
        this.groupHistoryMsgList = groupHistoryMsgList;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(String actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getReserveUrl() {
        return reserveUrl;
    }

    public void setReserveUrl(String reserveUrl) {
        this.reserveUrl = reserveUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAnchorCode() {
        return anchorCode;
    }

    public void setAnchorCode(String anchorCode) {
        this.anchorCode = anchorCode;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public void setAnchorNickName(String anchorNickName) {
        this.anchorNickName = anchorNickName;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLiveBroadcastName() {
        return liveBroadcastName;
    }

    public void setLiveBroadcastName(String liveBroadcastName) {
        this.liveBroadcastName = liveBroadcastName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public void setMainPicture(String mainPicture) {
        this.mainPicture = mainPicture;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getPersonThumbUp() {
        return personThumbUp;
    }

    public void setPersonThumbUp(int personThumbUp) {
        this.personThumbUp = personThumbUp;
    }

    public int getWatchSumCount() {
        return watchSumCount;
    }

    public void setWatchSumCount(int watchSumCount) {
        this.watchSumCount = watchSumCount;
    }

    public int getPraiseSumCount() {
        return praiseSumCount;
    }

    public void setPraiseSumCount(int praiseSumCount) {
        this.praiseSumCount = praiseSumCount;
    }

    public int getFocusSumCount() {
        return focusSumCount;
    }

    public void setFocusSumCount(int focusSumCount) {
        this.focusSumCount = focusSumCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBroadcastCode() {
        return broadcastCode;
    }

    public void setBroadcastCode(String broadcastCode) {
        this.broadcastCode = broadcastCode;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel data has no field names, only positions, so each write here must line up with the
     * read at the same position in the Parcel constructor. For example, moving writeInt(shopId)
     * after writeString(shopName) without doing the same on the read side would make readInt
     * consume part of the string data and shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.anchorCode);
        dest.writeInt(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.shopAvatar);
        dest.writeString(this.anchorAvatar);
        dest.writeString(this.anchorNickName);
        dest.writeInt(this.anchorType);
        dest.writeInt(this.isDelete);
        dest.writeString(this.startTime);
        dest.writeString(this.activityEndTime);
        dest.writeString(this.actualEndTime);
        dest.writeString(this.liveBroadcastName);
        dest.writeInt(this.state);
        dest.writeInt(this.playState);
        dest.writeString(this.mainPicture);
        dest.writeInt(this.saleNum);
        dest.writeInt(this.personThumbUp);
        dest.writeInt(this.watchSumCount);
        dest.writeInt(this.praiseSumCount);
        dest.writeInt(this.focusSumCount);
        dest.writeString(this.videoUrl);
        dest.writeString(this.reserveUrl);
        dest.writeString(this.pushUrl);
        dest.writeString(this.pullUrl);
        dest.writeString(this.createTime);
        // A field added to the class is not parceled until a write is appended here and a matching
        // read is added at the same position in the constructor below.
        dest.writeString(this.broadcastCode);
    }

    /**
     * Leaves every field at its Java default (0 or null), for callers that fill it through
     * setters.
     */
    public LiveListModel() {
    }

    /**
     * Reads the 27 values in exactly the order writeToParcel wrote them. The constructor is
     * protected, so code outside the package and its subclasses gets instances through CREATOR.
     */
    protected LiveListModel(Parcel in) {
        this.id = in.readLong();
        this.anchorCode = in.readString();
        this.shopId = in.readInt();
        this.shopName = in.readString();
        this.shopAvatar = in.readString();
        this.anchorAvatar = in.readString();
        this.anchorNickName = in.readString();
        this.anchorType = in.readInt();
        this.isDelete = in.readInt();
        this.startTime = in.readString();
        this.activityEndTime = in.readString();
        this.actualEndTime = in.readString();
        this.liveBroadcastName = in.readString();
        this.state = in.readInt();
        this.playState = in.readInt();
        this.mainPicture = in.readString();
        this.saleNum = in.readInt();
        this.personThumbUp = in.readInt();
        this.watchSumCount = in.readInt();
        this.praiseSumCount = in.readInt();
        this.focusSumCount = in.readInt();
        this.videoUrl = in.readString();
        this.reserveUrl = in.readString();
        this.pushUrl = in.readString();
        this.pullUrl = in.readString();
        this.createTime = in.readString();
        this.broadcastCode = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparceling, so
     * renaming it or dropping static makes reading a LiveListModel from a Parcel fail.
     */
    public static final Parcelable.Creator<LiveListModel> CREATOR = new Parcelable.Creator<LiveListModel>() {
        @Override
        public LiveListModel createFromParcel(Parcel source) {
            return new LiveListModel(source);
        }

        @Override
        public LiveListModel[] newArray(int size) {
            // Returns an array of the given size whose slots start as null.
            return new LiveListModel[size];
        }
    };
}
