/*
 * Cart item that owns a list of CartChildModel entries. It forms the parent side of the pair whose
 * children point back through CartChildModel.groupModel.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class CartGroupModel extends CartItemModel {

    private List<CartChildModel> childs;

    /**
     * Returns the stored list itself, or null if none was set. Adding a child here does not set
     * that child's groupModel.
     */
    public List<CartChildModel> getChilds() {
        return childs;
    }

    public void setChilds(List<CartChildModel> childs) {
        this.childs = childs;
    }
}
