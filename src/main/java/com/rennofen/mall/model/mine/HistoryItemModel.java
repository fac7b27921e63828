/*
 * Holds an item id, an int item type and a checked flag, each with a getter and setter; the flag
 * is plain state that callers set and read, with no logic here.
 */
package com.rennofen.mall.model.mine;

public class HistoryItemModel {

    private String itemId;
    private int itemType;
    private boolean checked;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
