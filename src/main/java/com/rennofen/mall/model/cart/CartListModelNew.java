/*
 * Cart summary with total money, a selected count and a list of per-shop entries, each holding its
 * discount list and an effective flag; no member here has a setter.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class CartListModelNew {

    private double money;
    private int selectedNum;
    /**
     * No default list is created here, so it starts as null and callers must check before
     * iterating.
     */
    private List<CartListModelNew.ShoppingCartListBean> shoppingCartList;

    public double getMoney() {
        return money;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public List<CartListModelNew.ShoppingCartListBean> getShoppingCartList() {
        return shoppingCartList;
    }

    public static class ShoppingCartListBean {

        private List<CartShopCarDiscountModel> shopCarDiscountList;
        private boolean effective;

        public List<CartShopCarDiscountModel> getShopCarDiscountList() {
            return shopCarDiscountList;
        }

        public boolean isEffective() {
            return effective;
        }
    }
}
