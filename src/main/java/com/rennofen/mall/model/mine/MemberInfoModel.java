/*
 * Pairs a MemberInfo with an int attentionMemberStatus; only the status can be changed locally,
 * since member has no setter.
 */
package com.rennofen.mall.model.mine;

public class MemberInfoModel {

    private int attentionMemberStatus;
    private MemberInfo member;

    public int getAttentionMemberStatus() {
        return attentionMemberStatus;
    }

    public void setAttentionMemberStatus(int attentionMemberStatus) {
        this.attentionMemberStatus = attentionMemberStatus;
    }

    public MemberInfo getMember() {
        return member;
    }
}
