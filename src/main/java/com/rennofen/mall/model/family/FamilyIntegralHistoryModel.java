/*
 * Read-only history entry with a create time, credit amount, member nickname, int type and a
 * getAction flag, none of which this class interprets.
 */
package com.rennofen.mall.model.family;

public class FamilyIntegralHistoryModel {

    private String createTime;
    private int credit;
    private String memberNickname;
    private int type;
    private boolean getAction;

    public String getCreateTime() {
        return createTime;
    }

    public int getCredit() {
        return credit;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public int getType() {
        return type;
    }

    public boolean isGetAction() {
        return getAction;
    }
}
