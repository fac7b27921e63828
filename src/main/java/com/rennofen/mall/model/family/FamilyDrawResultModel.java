/*
 * Read-only record of one draw result, with member, prize, picture and time fields.
 */
package com.rennofen.mall.model.family;

public class FamilyDrawResultModel {

    private String actCode;
    private String avatarUrl;
    private String createTime;
    private String drawMainPicture;
    /**
     * memberId is an int here, while FamilyCompositionModel keeps memberId as a long.
     */
    private int memberId;
    private String nickName;
    private String prizeName;
    /**
     * Exposed through isReceive; there is no setter, so the flag changes only if set from outside
     * the class.
     */
    private boolean receive;

    public String getActCode() {
        return actCode;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDrawMainPicture() {
        return drawMainPicture;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public boolean isReceive() {
        return receive;
    }
}
