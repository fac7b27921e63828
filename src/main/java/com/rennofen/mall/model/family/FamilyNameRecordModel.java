/*
 * Read-only pair of a nickname and its create time string.
 */
package com.rennofen.mall.model.family;

public class FamilyNameRecordModel {

    private String createTime;
    private String nickName;

    public String getCreateTime() {
        return createTime;
    }

    public String getNickName() {
        return nickName;
    }
}
