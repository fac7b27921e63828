/*
 * Describes one family member, with ids, names, a role and three flags, and can be carried between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor form a pair that
 * must handle the same eleven fields in the same order, and CREATOR calls that constructor when a
 * parcel is read back. Role id, role name and the select flag are the only fields with setters.
 */
package com.rennofen.mall.model.family;

import android.os.Parcel;
import android.os.Parcelable;

public class FamilyCompositionModel implements Parcelable {

    /**
     * avatalUrl and avatarUrl are kept, read and parcelled as two separate strings.
     */
    private String avatalUrl;
    private String avatarUrl;
    private int id;
    private long memberId;
    private String nickName;
    private int roleId;
    private String roleName;
    private String shareWithName;
    private boolean admin;
    private boolean alreadyShare;
    private boolean select;

    public String getAvatalUrl() {
        return avatalUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getId() {
        return id;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getShareWithName() {
        return shareWithName;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isAlreadyShare() {
        return alreadyShare;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public FamilyCompositionModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding, removing or reordering a
     * field on one side only makes every later read pick up the wrong value.
     */
    protected FamilyCompositionModel(Parcel in) {
        avatalUrl = in.readString();
        avatarUrl = in.readString();
        id = in.readInt();
        memberId = in.readLong();
        nickName = in.readString();
        roleId = in.readInt();
        roleName = in.readString();
        shareWithName = in.readString();
        // Booleans travel as single bytes and any nonzero byte reads as true, so a true written as
        // 1 comes back true and a 0 comes back false.
        admin = in.readByte() != 0;
        alreadyShare = in.readByte() != 0;
        select = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatalUrl);
        dest.writeString(avatarUrl);
        dest.writeInt(id);
        dest.writeLong(memberId);
        dest.writeString(nickName);
        dest.writeInt(roleId);
        dest.writeString(roleName);
        dest.writeString(shareWithName);
        dest.writeByte((byte) (admin ? 1 : 0));
        dest.writeByte((byte) (alreadyShare ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
    }

    /**
     * Android reads this static CREATOR to rebuild instances; newArray only allocates an array of
     * nulls of the given size.
     */
    public static final Creator<FamilyCompositionModel> CREATOR = new Creator<FamilyCompositionModel>() {
        @Override
        public FamilyCompositionModel createFromParcel(Parcel source) {
            return new FamilyCompositionModel(source);
        }

        @Override
        public FamilyCompositionModel[] newArray(int size) {
            return new FamilyCompositionModel[size];
        }
    };
}
