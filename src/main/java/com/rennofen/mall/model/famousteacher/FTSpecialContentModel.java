/*
 * Represents one content block of a column: its kind (text, image, goods or combination), a sort
 * number, a text or image URL, the goods or combination object for those kinds, and tags pinned on
 * an image. It also holds the image size and a local image path. Blocks travel either by Java
 * serialization or as Parcelables. In the Parcel path the tag list is written and rebuilt through
 * DragTagModel's own Parcelable code, so the field orders of both classes must stay in step.
 */
package com.rennofen.mall.model.famousteacher;

import android.os.Parcel;
import android.os.Parcelable;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.discovery.CombinationModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * des   内容版块
 */
public class FTSpecialContentModel implements Parcelable, Serializable {

    private static final long serialVersionUID = -5993241297677601356L;
    /**
     * The numbering differs from DragTagModel: here 2 is image and 3 is goods, while for tags 2 is
     * goods and 3 is combination.
     */
    public static final int TYPE_TXT = 1;
    public static final int TYPE_IMG = 2;
    public static final int TYPE_GOODS = 3;
    public static final int TYPE_GOODS_COMBS = 4;

    //内容 类型 1文字 2图片 3商品 4组合
    private int contentType;
    //内容 顺序排序编号
    private int sort;
    //内容 文字或图片URL
    private String content;
    //内容 商品对象
    private GoodsListModel communityGoods;
    //内容 组合对象
    private CombinationModel communityCombo;
    //内容 标签数据
    private ArrayList<DragTagModel> communityContentTags;
    //专栏ID
    private long communityId;
    //图片宽度
    private int imgWidth;
    //图片高度
    private int imgHeight;
    //图片本地路径
    private String localImgPath;

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<DragTagModel> getCommunityContentTags() {
        return communityContentTags;
    }

    public void setCommunityContentTags(ArrayList<DragTagModel> communityContentTags) {
        this.communityContentTags = communityContentTags;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getLocalImgPath() {
        return localImgPath;
    }

    public void setLocalImgPath(String localImgPath) {
        this.localImgPath = localImgPath;
    }

    public CombinationModel getCommunityCombo() {
        return communityCombo;
    }

    public void setCommunityCombo(CombinationModel communityCombo) {
        this.communityCombo = communityCombo;
    }

    public GoodsListModel getCommunityGoods() {
        return communityGoods;
    }

    public void setCommunityGoods(GoodsListModel communityGoods) {
        this.communityGoods = communityGoods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes nine values in the order the Parcel constructor reads them. communityId is not
        // among them, so a block rebuilt from a parcel has communityId 0, while Java serialization
        // keeps it.
        parcel.writeInt(contentType);
        parcel.writeInt(sort);
        parcel.writeString(content);
        // Goods and combination objects go through Java serialization inside the parcel and are
        // cast back on read.
        parcel.writeSerializable(communityGoods);
        parcel.writeSerializable(communityCombo);
        // Each DragTagModel is written by its own writeToParcel; a null list comes back as null
        // rather than as an empty list.
        parcel.writeTypedList(communityContentTags);
        parcel.writeInt(imgWidth);
        parcel.writeInt(imgHeight);
        parcel.writeString(localImgPath);
    }

    /**
     * All fields stay at their defaults: contentType 0 matches none of the TYPE constants, and the
     * tag list is null.
     */
    public FTSpecialContentModel() {
    }

    protected FTSpecialContentModel(Parcel parcel) {
        contentType = parcel.readInt();
        sort = parcel.readInt();
        content = parcel.readString();
        communityGoods = (GoodsListModel) parcel.readSerializable();
        communityCombo = (CombinationModel) parcel.readSerializable();
        // Builds a new ArrayList, using DragTagModel.CREATOR for each element.
        communityContentTags = parcel.createTypedArrayList(DragTagModel.CREATOR);
        imgWidth = parcel.readInt();
        imgHeight = parcel.readInt();
        localImgPath = parcel.readString();
    }

    public static final Creator<FTSpecialContentModel> CREATOR = new Creator<FTSpecialContentModel>() {
        @Override
        public FTSpecialContentModel createFromParcel(Parcel in) {
            return new FTSpecialContentModel(in);
        }

        @Override
        public FTSpecialContentModel[] newArray(int size) {
            return new FTSpecialContentModel[size];
        }
    };
}
