/*
 * Holds one home-page popup activity: its name, two images with their sizes, a redirect target,
 * start and end times, status codes and a creation time. Beyond plain getters and setters it
 * implements Parcelable so it can travel in an Intent or Bundle. writeToParcel flattens the
 * fifteen fields in a fixed order, and CREATOR rebuilds an instance by calling the protected
 * constructor, which reads them back in that same order.
 */
package com.rennofen.mall.model.amguest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * desc   : 首页弹框model
 */

public class HomePageDialogResultModel implements Parcelable {
    /**
     * id : 4
     * name : 首页弹框活动
     * activityImageWidth : 260
     * activityImageHeight : 300
     * redirectImageWidth : 56
     * redirectImageHeight : 56
     * isEffective : 1
     * jumpType : 0
     * isDelete : 0
     */

    private int id;
    private String name;
    private String activityImage;
    /**
     * Image sizes are doubles, so they go through writeDouble and readDouble; changing a size to
     * another type means changing the matching write and read together.
     */
    private double activityImageWidth;
    private double activityImageHeight;
    private String redirectImage;
    private double redirectImageWidth;
    private double redirectImageHeight;
    private String redirectUrl;
    /**
     * Times are plain strings; nothing parses them or checks that startTime comes before endTime.
     */
    private String startTime;
    private String endTime;
    private int isEffective;
    private int jumpType;
    private String createTime;
    private int isDelete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public double getActivityImageWidth() {
        return activityImageWidth;
    }

    public void setActivityImageWidth(double activityImageWidth) {
        this.activityImageWidth = activityImageWidth;
    }

    public double getActivityImageHeight() {
        return activityImageHeight;
    }

    public void setActivityImageHeight(double activityImageHeight) {
        this.activityImageHeight = activityImageHeight;
    }

    public String getRedirectImage() {
        return redirectImage;
    }

    public void setRedirectImage(String redirectImage) {
        this.redirectImage = redirectImage;
    }

    public double getRedirectImageWidth() {
        return redirectImageWidth;
    }

    public void setRedirectImageWidth(double redirectImageWidth) {
        this.redirectImageWidth = redirectImageWidth;
    }

    public double getRedirectImageHeight() {
        return redirectImageHeight;
    }

    public void setRedirectImageHeight(double redirectImageHeight) {
        this.redirectImageHeight = redirectImageHeight;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(int isEffective) {
        this.isEffective = isEffective;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * A Parcel carries no field names or types, only a sequence of values, so these reads must
     * mirror writeToParcel position for position: int, two strings, two doubles, string, two
     * doubles, three strings, two ints, string, int. A new field needs its read and write inserted
     * at the same spot, or every later value is taken from the wrong bytes. Because this is the
     * only constructor, the class has no no-argument constructor.
     */
    protected HomePageDialogResultModel(Parcel in) {
        id = in.readInt();
        // readString gives back null where writeString was given null, so null strings survive the
        // round trip.
        name = in.readString();
        activityImage = in.readString();
        activityImageWidth = in.readDouble();
        activityImageHeight = in.readDouble();
        redirectImage = in.readString();
        redirectImageWidth = in.readDouble();
        redirectImageHeight = in.readDouble();
        redirectUrl = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        isEffective = in.readInt();
        jumpType = in.readInt();
        createTime = in.readString();
        isDelete = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not consulted; every field is written the same way whatever flags are passed.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(activityImage);
        dest.writeDouble(activityImageWidth);
        dest.writeDouble(activityImageHeight);
        dest.writeString(redirectImage);
        dest.writeDouble(redirectImageWidth);
        dest.writeDouble(redirectImageHeight);
        dest.writeString(redirectUrl);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(isEffective);
        dest.writeInt(jumpType);
        dest.writeString(createTime);
        dest.writeInt(isDelete);
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors, which matches the ints,
        // doubles and strings written above.
        return 0;
    }

    /**
     * Android finds this field by the exact name CREATOR, and it has to stay public, static and
     * final for unparcelling to work.
     */
    public static final Creator<HomePageDialogResultModel> CREATOR = new Creator<HomePageDialogResultModel>() {
        @Override
        public HomePageDialogResultModel createFromParcel(Parcel in) {
            return new HomePageDialogResultModel(in);
        }

        @Override
        public HomePageDialogResultModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when arrays of this type are
            // unparcelled.
            return new HomePageDialogResultModel[size];
        }
    };
}
