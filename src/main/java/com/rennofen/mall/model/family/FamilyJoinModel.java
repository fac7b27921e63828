/*
 * Parcelable carrier for two strings, an admin name and a family id, written and read in the same
 * order so the pair survives passing between Android components.
 */
package com.rennofen.mall.model.family;

import android.os.Parcel;
import android.os.Parcelable;

public class FamilyJoinModel implements Parcelable {

    private String adminName;
    private String familyId;

    public String getAdminName() {
        return adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // adminName must be written before familyId to match FamilyJoinModel(Parcel); swapping the
        // order on only one side swaps the two values on the receiver.
        dest.writeString(this.adminName);
        dest.writeString(this.familyId);
    }

    public FamilyJoinModel() {
    }

    protected FamilyJoinModel(Parcel in) {
        this.adminName = in.readString();
        this.familyId = in.readString();
    }

    /**
     * Framework entry point for rebuilding instances; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<FamilyJoinModel> CREATOR = new Parcelable.Creator<FamilyJoinModel>() {
        @Override
        public FamilyJoinModel createFromParcel(Parcel source) {
            return new FamilyJoinModel(source);
        }

        @Override
        public FamilyJoinModel[] newArray(int size) {
            return new FamilyJoinModel[size];
        }
    };
}
