/*
 * Describes the whole cart: total money, selected item count, a coupon condition code and a list
 * of result blocks. Each UserCartResultListBean has an effective flag and a list of shop entries.
 * Each ShopCartListBean is a CartGroupModel, so a shop entry is also a group, while its goods and
 * discount lists sit in their own typed fields. Nothing here recomputes money or selectedNum from
 * the goods, so those totals hold whatever was set.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class CartListModel {

    /**
     * money : 121.0
     * selectedNum : 1
     */

    private double money;
    private int selectedNum;
    private List<UserCartResultListBean> userCartResultList;
    private int giveCouponCondition;//赠送优惠券条件判断数：0：不赠送，1：所有商品购买才赠送，2：购买的商品中含有一样即赠送

    /**
     * An object whose condition was never set reads 0, the "no coupon" case in the field's inline
     * comment.
     */
    public int getGiveCouponCondition() {
        return giveCouponCondition;
    }

    public void setGiveCouponCondition(int giveCouponCondition) {
        this.giveCouponCondition = giveCouponCondition;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    public List<UserCartResultListBean> getUserCartResultList() {
        return userCartResultList;
    }

    public void setUserCartResultList(List<UserCartResultListBean> userCartResultList) {
        this.userCartResultList = userCartResultList;
    }

    /**
     * Static nested class, so it can be created without a CartListModel instance.
     */
    public static class UserCartResultListBean {
        /**
         * effective : true
         */

        private boolean effective;
        private List<ShopCartListBean> shopCartList;

        /**
         * Defaults to false, so a block whose flag was never set reads as not effective.
         */
        public boolean isEffective() {
            return effective;
        }

        public void setEffective(boolean effective) {
            this.effective = effective;
        }

        public List<ShopCartListBean> getShopCartList() {
            return shopCartList;
        }

        public void setShopCartList(List<ShopCartListBean> shopCartList) {
            this.shopCartList = shopCartList;
        }

        /**
         * Inherits a childs list from CartGroupModel that is separate from cartGoodsList. Nothing
         * here copies goods into childs, so code that walks childs must fill it itself.
         */
        public static class ShopCartListBean extends CartGroupModel {
            /**
             * shopId : 1
             * date : null
             * discountList : [{"title":"满金额返积分","actCode":"201811221036223949563812","actType":1}]
             */

            private int shopId;
            private String shopName;
            /**
             * Kept as text with no parsing, and it can be null, as the sample above shows.
             */
            private String date;
            private List<CartGoodsListModel> cartGoodsList;
            private List<CartDiscountListModel> discountList;

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<CartGoodsListModel> getCartGoodsList() {
                return cartGoodsList;
            }

            public void setCartGoodsList(List<CartGoodsListModel> cartGoodsList) {
                this.cartGoodsList = cartGoodsList;
            }

            public List<CartDiscountListModel> getDiscountList() {
                return discountList;
            }

            public void setDiscountList(List<CartDiscountListModel> discountList) {
                this.discountList = discountList;
            }

        }
    }
}
