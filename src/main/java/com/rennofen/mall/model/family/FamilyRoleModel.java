/*
 * Read-only role with an id and a name, plus a check flag that callers can toggle through
 * setCheck.
 */
package com.rennofen.mall.model.family;

public class FamilyRoleModel {

    private int id;
    private String roleName;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
