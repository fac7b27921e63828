/*
 * Generic list row: an int id, an int type, a checked flag and an untyped tag object, all readable
 * and writable.
 */
package com.rennofen.mall.model.cart;

public class CartItemModel {

    private int itemId;
    private int itemType;
    private boolean checked;
    /**
     * Any object can be stored; callers that read it back must cast to the type they put in.
     */
    private Object tag;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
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

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
