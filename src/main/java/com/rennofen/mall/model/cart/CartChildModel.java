/*
 * Cart item that keeps a back reference to the CartGroupModel it belongs to, on top of what it
 * inherits from CartItemModel.
 */
package com.rennofen.mall.model.cart;

public class CartChildModel extends CartItemModel {

    private CartGroupModel groupModel;

    public CartGroupModel getGroupModel() {
        return groupModel;
    }

    public void setGroupModel(CartGroupModel groupModel) {
        this.groupModel = groupModel;
    }
}
