/*
 * Read-only record of a draw member's avatar, nickname and create time as strings, Serializable so
 * it can be passed whole.
 */
package com.rennofen.mall.model.family;

import java.io.Serializable;

public class FamilyDrawMemberListModel implements Serializable {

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
