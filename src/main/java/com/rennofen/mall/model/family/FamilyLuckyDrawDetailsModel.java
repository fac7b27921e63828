/*
 * Parcelable model of one lucky-draw entry: draw text and images, the publishing shop, three
 * credit counters, several int status codes, and three lists of member and prize models. Boolean
 * helpers such as isWin, isJoin and isState turn the int codes into flags by comparing them with
 * 1, while isPublishPlatformType compares publishType with 0. writeToParcel and the Parcel
 * constructor move all twenty-six fields in one shared order. The lists travel through writeList
 * and readList, which store each element's class, so the reader passes a class loader.
 */
package com.rennofen.mall.model.family;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FamilyLuckyDrawDetailsModel implements Parcelable {

    private long id;
    private String actCode;
    private String drawName;
    private String drawAvatar;
    private String drawDesc;
    private String drawMainPicture;
    private int publishType;
    private int shopId;
    private int shopStar;
    private String shopAvatar;
    private String shopName;
    /**
     * The three credit counters are independent ints; no method here checks one against another,
     * so any ordering between them is up to the caller.
     */
    private int drawNeedCredit;
    private int drawOpenCredit;
    private int drawCurrentCredit;
    private int drawType;
    private int state;
    /**
     * isDelete has no boolean helper here, unlike isJoin or isWin, so callers compare the raw int.
     */
    private int isDelete;
    /**
     * createTime is stored and parcelled as an unparsed String.
     */
    private String createTime;
    private int drawMemberCount;
    private int isJoin;
    private int isWin;
    private int isReceive;
    private String beforeActCode;
    /**
     * familyDrawMemberList and familyDrawRecordList share the element type
     * FamilyDrawMemberListModel but are separate lists, parcelled and restored independently.
     */
    private List<FamilyDrawMemberListModel> familyDrawMemberList;
    private List<FamilyDrawPrizeModel> familyDrawPrizeList;
    private List<FamilyDrawMemberListModel> familyDrawRecordList;

    /**
     * Returns true only when isReceive is 1; the value is carried through the parcel.
     */
    public boolean isReceive() {
        return isReceive == 1;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    /**
     * Same rule as isReceive: only 1 counts as true, and 0, 2 or a negative value all read false.
     */
    public boolean isWin() {
        return isWin == 1;
    }

    public int getIsWin() {
        return isWin;
    }

    public void setIsWin(int isWin) {
        this.isWin = isWin;
    }

    public List<FamilyDrawMemberListModel> getFamilyDrawRecordList() {
        return familyDrawRecordList;
    }

    public void setFamilyDrawRecordList(List<FamilyDrawMemberListModel> familyDrawRecordList) {
        this.familyDrawRecordList = familyDrawRecordList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public String getDrawName() {
        return drawName;
    }

    public void setDrawName(String drawName) {
        this.drawName = drawName;
    }

    public String getDrawAvatar() {
        return drawAvatar;
    }

    public void setDrawAvatar(String drawAvatar) {
        this.drawAvatar = drawAvatar;
    }

    public String getDrawDesc() {
        return drawDesc;
    }

    public void setDrawDesc(String drawDesc) {
        this.drawDesc = drawDesc;
    }

    public String getDrawMainPicture() {
        return drawMainPicture;
    }

    public void setDrawMainPicture(String drawMainPicture) {
        this.drawMainPicture = drawMainPicture;
    }

    /**
     * True only for publishType 0, which is also the int default, so an instance made with the
     * no-arg constructor reports true until another type is set.
     */
    public boolean isPublishPlatformType() {
        return publishType == 0;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopStar() {
        return shopStar;
    }

    public void setShopStar(int shopStar) {
        this.shopStar = shopStar;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getDrawNeedCredit() {
        return drawNeedCredit;
    }

    public void setDrawNeedCredit(int drawNeedCredit) {
        this.drawNeedCredit = drawNeedCredit;
    }

    public int getDrawOpenCredit() {
        return drawOpenCredit;
    }

    public void setDrawOpenCredit(int drawOpenCredit) {
        this.drawOpenCredit = drawOpenCredit;
    }

    public int getDrawCurrentCredit() {
        return drawCurrentCredit;
    }

    public void setDrawCurrentCredit(int drawCurrentCredit) {
        this.drawCurrentCredit = drawCurrentCredit;
    }

    public int getDrawType() {
        return drawType;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    /**
     * Only state 1 reads true; every other state value, including the default 0, reads false.
     */
    public boolean isState() {
        return state == 1;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDrawMemberCount() {
        return drawMemberCount;
    }

    public void setDrawMemberCount(int drawMemberCount) {
        this.drawMemberCount = drawMemberCount;
    }

    /**
     * True only when isJoin is 1; a fresh instance reads false.
     */
    public boolean isJoin() {
        return isJoin == 1;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public String getBeforeActCode() {
        return beforeActCode;
    }

    public void setBeforeActCode(String beforeActCode) {
        this.beforeActCode = beforeActCode;
    }

    public List<FamilyDrawMemberListModel> getFamilyDrawMemberList() {
        return familyDrawMemberList;
    }

    public void setFamilyDrawMemberList(List<FamilyDrawMemberListModel> familyDrawMemberList) {
        this.familyDrawMemberList = familyDrawMemberList;
    }

    public List<FamilyDrawPrizeModel> getFamilyDrawPrizeList() {
        return familyDrawPrizeList;
    }

    public void setFamilyDrawPrizeList(List<FamilyDrawPrizeModel> familyDrawPrizeList) {
        this.familyDrawPrizeList = familyDrawPrizeList;
    }

    /**
     * Returns 0 because no file descriptors are written, so no special content flags apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with a read at the same position in
        // FamilyLuckyDrawDetailsModel(Parcel). Ints, longs and strings are written untagged, so a
        // mismatch reads wrong values or fails at a later read.
        dest.writeLong(this.id);
        dest.writeString(this.actCode);
        dest.writeString(this.drawName);
        dest.writeString(this.drawAvatar);
        dest.writeString(this.drawDesc);
        dest.writeString(this.drawMainPicture);
        dest.writeInt(this.publishType);
        dest.writeInt(this.shopId);
        dest.writeInt(this.shopStar);
        dest.writeString(this.shopAvatar);
        dest.writeString(this.shopName);
        dest.writeInt(this.drawNeedCredit);
        dest.writeInt(this.drawOpenCredit);
        dest.writeInt(this.drawCurrentCredit);
        dest.writeInt(this.drawType);
        dest.writeInt(this.state);
        dest.writeInt(this.isDelete);
        dest.writeString(this.createTime);
        dest.writeInt(this.drawMemberCount);
        dest.writeInt(this.isJoin);
        dest.writeInt(this.isWin);
        dest.writeInt(this.isReceive);
        dest.writeString(this.beforeActCode);
        // writeList writes each element through Parcel.writeValue with its type tag, so every
        // element must be of a type Parcel can marshal or the write throws.
        dest.writeList(this.familyDrawMemberList);
        dest.writeList(this.familyDrawPrizeList);
        dest.writeList(this.familyDrawRecordList);
    }

    /**
     * The no-arg constructor leaves every int at 0 and every String and list at null; only the
     * Parcel constructor guarantees non-null lists.
     */
    public FamilyLuckyDrawDetailsModel() {
    }

    protected FamilyLuckyDrawDetailsModel(Parcel in) {
        this.id = in.readLong();
        this.actCode = in.readString();
        this.drawName = in.readString();
        this.drawAvatar = in.readString();
        this.drawDesc = in.readString();
        this.drawMainPicture = in.readString();
        this.publishType = in.readInt();
        this.shopId = in.readInt();
        this.shopStar = in.readInt();
        this.shopAvatar = in.readString();
        this.shopName = in.readString();
        this.drawNeedCredit = in.readInt();
        this.drawOpenCredit = in.readInt();
        this.drawCurrentCredit = in.readInt();
        this.drawType = in.readInt();
        this.state = in.readInt();
        this.isDelete = in.readInt();
        this.createTime = in.readString();
        this.drawMemberCount = in.readInt();
        this.isJoin = in.readInt();
        this.isWin = in.readInt();
        this.isReceive = in.readInt();
        this.beforeActCode = in.readString();
        // readList appends into an existing list, so each list is created before the call; a list
        // written as null therefore comes back empty, not null.
        this.familyDrawMemberList = new ArrayList<FamilyDrawMemberListModel>();
        // The class loader lets readList resolve the element classes named in the parcel; passing
        // the element type's loader keeps app classes findable.
        in.readList(this.familyDrawMemberList, FamilyDrawMemberListModel.class.getClassLoader());
        this.familyDrawPrizeList = new ArrayList<FamilyDrawPrizeModel>();
        in.readList(this.familyDrawPrizeList, FamilyDrawPrizeModel.class.getClassLoader());
        this.familyDrawRecordList = new ArrayList<FamilyDrawMemberListModel>();
        in.readList(this.familyDrawRecordList, FamilyDrawMemberListModel.class.getClassLoader());
    }

    /**
     * Required public static CREATOR; createFromParcel delegates to the Parcel constructor and
     * newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<FamilyLuckyDrawDetailsModel> CREATOR = new Parcelable.Creator<FamilyLuckyDrawDetailsModel>() {
        @Override
        public FamilyLuckyDrawDetailsModel createFromParcel(Parcel source) {
            return new FamilyLuckyDrawDetailsModel(source);
        }

        @Override
        public FamilyLuckyDrawDetailsModel[] newArray(int size) {
            return new FamilyLuckyDrawDetailsModel[size];
        }
    };
}
