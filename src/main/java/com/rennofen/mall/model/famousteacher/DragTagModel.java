/*
 * Describes one tag pinned to a point on an image: its text, icon, type, relative X/Y position,
 * which side of the point it follows, a click action and an optional combination object. A second
 * group of private fields (sizes, ids, movable flag, index) travels with it everywhere the public
 * data goes. Instances move between components either as a Parcelable, through writeToParcel and
 * the Parcel constructor, or by Java serialization. The two Parcel methods must list the fields in
 * the same order and with matching types.
 */
package com.rennofen.mall.model.famousteacher;

import android.os.Parcel;
import android.os.Parcelable;

import com.rennofen.mall.model.discovery.CombinationModel;

import java.io.Serializable;

/**
 * des   拖动标签数据
 */
public class DragTagModel implements Parcelable, Serializable {

    /**
     * Fixed so that Java-serialized copies stay readable after the class is edited; changing it
     * makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = 6447472317801578286L;

    /**
     * Allowed values for tagType, matching the comment on that field; nothing in this class checks
     * tagType against them.
     */
    public static final int TYPE_TXT = 1;
    public static final int TYPE_GOODS = 2;
    public static final int TYPE_COMBS = 3;

    public String tagName;//内容 文本标签
    public String tagContent;//独立页详情用
    public String tagIcon;//内容 商品或组合标签图标
    public int tagType;//标签类型 1文本 2商品 3组合
    public double positionX;//标签X轴位置
    public double positionY;//标签Y轴位置
    public boolean direction;//标签在点的位置：true 右跟随 false 左跟随
    public int actionType;//标签点击类型
    public String actionValue;//标签点击跳转路径地址
    /**
     * Written with writeSerializable and cast back on read, so CombinationModel has to implement
     * Serializable; the same holds for Java serialization of the whole tag.
     */
    public CombinationModel communityComboTag;//内容 跳转组合对象

    /**
     * These private fields are not part of the public field set, but they are still written to and
     * read from the parcel, so they survive a hand-off between components.
     */
    private float width;//本地处理 重要
    private float height;//本地处理 重要
    private float picWidth;//本地处理 重要
    private float picHeight;//本地处理 重要
    private long communityId;//本地处理 必须 专栏
    private long communityContentId;//本地处理 必须 板块
    private boolean isCanMove;//本地处理 自主判断
    private int index;//本地处理 标签序列号

    /**
     * Only this constructor forces isCanMove to true; every other field starts at zero, false or
     * null. The Parcel constructor instead takes isCanMove from the stream.
     */
    public DragTagModel() {
        isCanMove = true;
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public long getCommunityContentId() {
        return communityContentId;
    }

    public void setCommunityContentId(long communityContentId) {
        this.communityContentId = communityContentId;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(float picWidth) {
        this.picWidth = picWidth;
    }

    public float getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(float picHeight) {
        this.picHeight = picHeight;
    }

    public boolean isCanMove() {
        return isCanMove;
    }

    public void setCanMove(boolean canMove) {
        isCanMove = canMove;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isDirection() {
        return direction;
    }

    public void setDirection(boolean direction) {
        this.direction = direction;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagContent() {
        return tagContent;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public double getPositionX() {
        return positionX;
    }

    public void setPositionX(double positionX) {
        this.positionX = positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public void setPositionY(double positionY) {
        this.positionY = positionY;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tagName);
        parcel.writeString(tagContent);
        parcel.writeString(tagIcon);
        parcel.writeInt(tagType);
        parcel.writeDouble(positionX);
        parcel.writeDouble(positionY);
        // The boolean is stored as a byte, with true as 1 and false as 0; the reader treats any
        // non-zero byte as true.
        parcel.writeByte(direction ? (byte) 1 : (byte) 0);
        parcel.writeInt(actionType);
        parcel.writeString(actionValue);
        parcel.writeSerializable(communityComboTag);
        parcel.writeFloat(width);
        parcel.writeFloat(height);
        parcel.writeFloat(picWidth);
        parcel.writeFloat(picHeight);
        parcel.writeLong(communityId);
        parcel.writeLong(communityContentId);
        parcel.writeByte(isCanMove ? (byte) 1 : (byte) 0);
        parcel.writeInt(index);
    }

    /**
     * Mirrors writeToParcel step for step. It is protected, so callers outside the package and
     * subclasses rebuild instances through CREATOR.
     */
    protected DragTagModel(Parcel parcel) {
        tagName = parcel.readString();
        tagContent = parcel.readString();
        tagIcon = parcel.readString();
        tagType = parcel.readInt();
        positionX = parcel.readDouble();
        positionY = parcel.readDouble();
        direction = parcel.readByte() != 0;
        actionType = parcel.readInt();
        actionValue = parcel.readString();
        communityComboTag = (CombinationModel) parcel.readSerializable();
        width = parcel.readFloat();
        height = parcel.readFloat();
        picWidth = parcel.readFloat();
        picHeight = parcel.readFloat();
        communityId = parcel.readLong();
        communityContentId = parcel.readLong();
        isCanMove = parcel.readByte() != 0;
        index = parcel.readInt();
    }

    /**
     * Required by the Parcelable contract; FTSpecialContentModel passes it to createTypedArrayList
     * to rebuild its tag list.
     */
    public static final Creator<DragTagModel> CREATOR = new Creator<DragTagModel>() {
        @Override
        public DragTagModel createFromParcel(Parcel in) {
            return new DragTagModel(in);
        }

        @Override
        public DragTagModel[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new DragTagModel[size];
        }
    };

}
