package com.rennofen.mall.model.family;

public class FamilyDrawMemberListModel {

    private String avatarUrl;
    private String createTime;
    private String nickName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNickName() {
        return nickName;
    }
}
