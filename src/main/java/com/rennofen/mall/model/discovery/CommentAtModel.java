package com.rennofen.mall.model.discovery;

public class CommentAtModel {

    private String atMemberName;
    private int atMemberId;

    public String getAtMemberName() {
        return atMemberName;
    }

    public void setAtMemberId(int atMemberId) {
        this.atMemberId = atMemberId;
    }
}
