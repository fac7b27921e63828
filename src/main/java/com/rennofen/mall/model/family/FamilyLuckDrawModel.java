/*
 * Describes a family lucky draw: who started it, its credit, a FamilyDrawBean with the draw's
 * picture, name, needed credit and shop, and a list of prizes. All fields are read-only and keep
 * Java defaults unless set from outside the class, so familyDraw and familyDrawPrizeList may be
 * null.
 */
package com.rennofen.mall.model.family;

import java.util.List;

public class FamilyLuckDrawModel {

    private String actCode;
    private String avatarUrl;
    private String createTime;
    private int credit;
    private FamilyDrawBean familyDraw;
    /**
     * Each entry is a FamilyDrawPrizeModel; the list may be null rather than empty.
     */
    private List<FamilyDrawPrizeModel> familyDrawPrizeList;
    private String nickName;
    private boolean mine;
    private boolean state;

    public String getActCode() {
        return actCode;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCredit() {
        return credit;
    }

    public FamilyDrawBean getFamilyDraw() {
        return familyDraw;
    }

    public List<FamilyDrawPrizeModel> getFamilyDrawPrizeList() {
        return familyDrawPrizeList;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isMine() {
        return mine;
    }

    public boolean isState() {
        return state;
    }

    public static class FamilyDrawBean {

        private String drawMainPicture;
        private String drawName;
        /**
         * Needed credit is an int, the same type as the outer credit field, so the two can be
         * compared directly.
         */
        private int drawNeedCredit;
        private String shopName;

        public String getDrawMainPicture() {
            return drawMainPicture;
        }

        public String getDrawName() {
            return drawName;
        }

        public int getDrawNeedCredit() {
            return drawNeedCredit;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
