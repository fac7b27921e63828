/*
 * Serializable bean holding one badge entry for a family: a type, a name, credit totals, several
 * per-activity counts and a few int flags, plus one boolean kept only on the client. Every setter
 * stores its argument as given, with no range check, so negative or out-of-step counts pass
 * straight through. No value here is derived from another. Because the class implements
 * Serializable, an instance can be written whole by Java serialization.
 */
package com.rennofen.mall.model.family;

import java.io.Serializable;

public class FamilyBadgeModel implements Serializable {
    private int id;
    private int badgeType;
    private String badgeName;
    private int familyCredit;
    /**
     * isDelete and isComplete stay raw ints; unlike FamilyDetailModel.isDelete(), this class gives
     * no boolean view, so callers compare the number themselves.
     */
    private int isDelete;
    /**
     * createTime is kept as the String it was set with; nothing here parses or checks its format.
     */
    private String createTime;
    /**
     * accumulativeCredit and familyCredit are separate ints; no method here keeps them in step or
     * adds one into the other.
     */
    private int accumulativeCredit;
    private int drawWinCount;
    private int shareCount;
    private int firstOrderCount;
    private int firstComment;
    private int firstCommunity;
    private int firstShare;
    private int regiestCount;
    private int giftCount;
    private int isComplete;
    private int compositionCount;

    /**
     * Flag not backed by any of the int fields above; it starts false, so isNotPage() reports
     * false until setNotPage(true) is called.
     */
    private boolean isNotPage = false;

    /**
     * The accessor pair drops the leading "is" of the field name, so JavaBeans introspection
     * exposes this as a boolean property called notPage.
     */
    public boolean isNotPage() {
        return isNotPage;
    }

    public void setNotPage(boolean notPage) {
        isNotPage = notPage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBadgeType() {
        return badgeType;
    }

    public void setBadgeType(int badgeType) {
        this.badgeType = badgeType;
    }

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public int getFamilyCredit() {
        return familyCredit;
    }

    public void setFamilyCredit(int familyCredit) {
        this.familyCredit = familyCredit;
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

    public int getAccumulativeCredit() {
        return accumulativeCredit;
    }

    public void setAccumulativeCredit(int accumulativeCredit) {
        this.accumulativeCredit = accumulativeCredit;
    }

    public int getDrawWinCount() {
        return drawWinCount;
    }

    public void setDrawWinCount(int drawWinCount) {
        this.drawWinCount = drawWinCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getFirstOrderCount() {
        return firstOrderCount;
    }

    public void setFirstOrderCount(int firstOrderCount) {
        this.firstOrderCount = firstOrderCount;
    }

    public int getFirstComment() {
        return firstComment;
    }

    public void setFirstComment(int firstComment) {
        this.firstComment = firstComment;
    }

    public int getFirstCommunity() {
        return firstCommunity;
    }

    public void setFirstCommunity(int firstCommunity) {
        this.firstCommunity = firstCommunity;
    }

    public int getFirstShare() {
        return firstShare;
    }

    public void setFirstShare(int firstShare) {
        this.firstShare = firstShare;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public int getCompositionCount() {
        return compositionCount;
    }

    public void setCompositionCount(int compositionCount) {
        this.compositionCount = compositionCount;
    }

    public int getRegiestCount() {
        return regiestCount;
    }

    public void setRegiestCount(int regiestCount) {
        this.regiestCount = regiestCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
