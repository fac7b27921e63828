/*
 * Write-only record of an action type, an action type id and a member id. The int fields read 0
 * until set, and no getter exposes them.
 */
package com.rennofen.mall.model.discovery;

public class UserActionModel {

    private int actionType;
    private int actionTypeId;
    private int memberId;

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setActionTypeId(int actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
