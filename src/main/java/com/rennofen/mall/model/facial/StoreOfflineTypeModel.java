/*
 * Pairs a type name with a selection flag; the constructor fixes the name, while setSelect can
 * toggle the flag later.
 */
package com.rennofen.mall.model.facial;

public class StoreOfflineTypeModel {

    private String typeName;
    private boolean select;

    public String getTypeName() {
        return typeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public StoreOfflineTypeModel(String typeName, boolean select) {
        this.typeName = typeName;
        this.select = select;
    }
}
