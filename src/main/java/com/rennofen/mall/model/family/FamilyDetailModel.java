/*
 * Parcelable snapshot of one family: id, name, creator, an int delete flag, an admin record, a
 * nowComposition record, the remaining member records, and credit and badge values. Two helpers
 * build ordered lists from the admin, nowComposition and member records. Each helper reads
 * nowComposition.isAdmin() to skip a second entry when nowComposition is the admin, so
 * nowComposition must be set before either helper is called. writeToParcel and the Parcel
 * constructor move fields in one shared order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.rennofen.mall.model.family;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FamilyDetailModel implements Parcelable {
    private long id;
    private String familyName;
    private long createMemberId;
    private String createNickName;
    private int isDelete;
    private String createTime;
    private FamilyCompositionModel adminComposition;
    private int compositionCount;
    private FamilyCompositionModel nowComposition;
    private List<FamilyCompositionModel> memberFamilyCompositionList;
    private int[] ejectBadgeTypeList;
    private long familyCredit;
    private int badgeType;

    public int getBadgeType() {
        return badgeType;
    }

    public void setBadgeType(int badgeType) {
        this.badgeType = badgeType;
    }

    public int[] getEjectBadgeTypeList() {
        return ejectBadgeTypeList;
    }

    public void setEjectBadgeTypeList(int[] ejectBadgeTypeList) {
        this.ejectBadgeTypeList = ejectBadgeTypeList;
    }

    public long getFamilyCredit() {
        return familyCredit;
    }

    public void setFamilyCredit(long familyCredit) {
        this.familyCredit = familyCredit;
    }

    /**
     * Adds adminComposition, then nowComposition unless it is the admin, then members from the
     * front of memberFamilyCompositionList until three entries exist. adminIndex counts the
     * entries already placed. Example: a non-admin nowComposition with five members gives admin,
     * now, member 0. An admin nowComposition with five members gives admin, member 0, member 1. A
     * null or empty member list leaves only one or two entries.
     */
    public List<FamilyCompositionModel> getThreeCompositionList() {
        List<FamilyCompositionModel> threeCompositionList = new ArrayList<>();
        threeCompositionList.add(adminComposition);// 管家
        int adminIndex = 1;
        if (!nowComposition.isAdmin()) {
            threeCompositionList.add(nowComposition);
            adminIndex++;
        }

        if (CollectionUtils.isNotEmpty(memberFamilyCompositionList)) {
            for (int i = 0; i < (3 - adminIndex); i++) {
                // Guards against a member list shorter than the free slots; for example, one
                // member with two free slots adds just that one.
                if (memberFamilyCompositionList.size() > i)
                    threeCompositionList.add(memberFamilyCompositionList.get(i));
            }
        }

        return threeCompositionList;
    }

    /**
     * Puts nowComposition first, then adminComposition only when nowComposition is not the admin,
     * then every member in list order, and finally one null element, so callers must allow for a
     * null last entry. Unlike getThreeCompositionList, a null memberFamilyCompositionList makes
     * addAll throw, so that list must be set first. Example: a non-admin nowComposition with two
     * members gives four models plus the null, size five.
     */
    public List<FamilyCompositionModel> getEditCompositionList() {
        List<FamilyCompositionModel> editCompositionList = new ArrayList<>();
        editCompositionList.add(nowComposition);
        if (!nowComposition.isAdmin()) {
            editCompositionList.add(adminComposition);
        }

        editCompositionList.addAll(memberFamilyCompositionList);
        editCompositionList.add(null);
        return editCompositionList;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public long getCreateMemberId() {
        return createMemberId;
    }

    public void setCreateMemberId(long createMemberId) {
        this.createMemberId = createMemberId;
    }

    public String getCreateNickName() {
        return createNickName;
    }

    public void setCreateNickName(String createNickName) {
        this.createNickName = createNickName;
    }

    /**
     * True only when the stored int is 1; 0 or any other value reads as not deleted.
     */
    public boolean isDelete() {
        return isDelete == 1;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int delete) {
        isDelete = delete;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public FamilyCompositionModel getAdminComposition() {
        return adminComposition;
    }

    public void setAdminComposition(FamilyCompositionModel adminComposition) {
        this.adminComposition = adminComposition;
    }

    public int getCompositionCount() {
        return compositionCount;
    }

    public void setCompositionCount(int compositionCount) {
        this.compositionCount = compositionCount;
    }

    public FamilyCompositionModel getNowComposition() {
        return nowComposition;
    }

    public void setNowComposition(FamilyCompositionModel nowComposition) {
        this.nowComposition = nowComposition;
    }

    public List<FamilyCompositionModel> getMemberFamilyCompositionList() {
        return memberFamilyCompositionList;
    }

    public void setMemberFamilyCompositionList(List<FamilyCompositionModel> memberFamilyCompositionList) {
        this.memberFamilyCompositionList = memberFamilyCompositionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay identical to the read order in FamilyDetailModel(Parcel); a
        // field added, dropped or moved on only one side shifts every later read.
        dest.writeLong(this.id);
        dest.writeString(this.familyName);
        dest.writeLong(this.createMemberId);
        dest.writeString(this.createNickName);
        dest.writeInt(this.isDelete);
        dest.writeString(this.createTime);
        dest.writeParcelable(this.adminComposition, flags);
        dest.writeInt(this.compositionCount);
        dest.writeParcelable(this.nowComposition, flags);
        // Typed lists carry no class name per element, so the reader must supply
        // FamilyCompositionModel.CREATOR, as createTypedArrayList does.
        dest.writeTypedList(this.memberFamilyCompositionList);
    }

    public FamilyDetailModel() {
    }

    protected FamilyDetailModel(Parcel in) {
        this.id = in.readLong();
        this.familyName = in.readString();
        this.createMemberId = in.readLong();
        this.createNickName = in.readString();
        this.isDelete = in.readInt();
        this.createTime = in.readString();
        this.adminComposition = in.readParcelable(FamilyCompositionModel.class.getClassLoader());
        this.compositionCount = in.readInt();
        this.nowComposition = in.readParcelable(FamilyCompositionModel.class.getClassLoader());
        this.memberFamilyCompositionList = in.createTypedArrayList(FamilyCompositionModel.CREATOR);
    }

    /**
     * Parcelable requires this public static field named CREATOR; newArray returns an array of
     * nulls for the framework to fill.
     */
    public static final Creator<FamilyDetailModel> CREATOR = new Creator<FamilyDetailModel>() {
        @Override
        public FamilyDetailModel createFromParcel(Parcel source) {
            return new FamilyDetailModel(source);
        }

        @Override
        public FamilyDetailModel[] newArray(int size) {
            return new FamilyDetailModel[size];
        }
    };
}
