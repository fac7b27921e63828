/*
 * Plain holder pairing a family member's share record (a FamilyCompositionModel) with an
 * OrderItemModel; both fields start null and are read and replaced only through their getters and
 * setters.
 */
package com.rennofen.mall.model.family;

import com.rennofen.mall.model.cart.OrderItemModel;

public class FamilyOrderShareModel {
    private FamilyCompositionModel memberFamilyShare;
    private OrderItemModel goodsOrder;

    public FamilyCompositionModel getMemberFamilyShare() {
        return memberFamilyShare;
    }

    public void setMemberFamilyShare(FamilyCompositionModel memberFamilyShare) {
        this.memberFamilyShare = memberFamilyShare;
    }

    public OrderItemModel getGoodsOrder() {
        return goodsOrder;
    }

    public void setGoodsOrder(OrderItemModel goodsOrder) {
        this.goodsOrder = goodsOrder;
    }
}
