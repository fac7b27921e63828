/*
 * Groups a shop's cart goods by discount activity. Each shop entry holds a list of
 * GoodsCarDiscountListBean, and each of those holds the goods under one activity plus that
 * activity's rules. Both levels extend CartGroupModel, but nothing here fills their inherited
 * childs lists from goodsCarDiscountList or cartGoodsList. Values pass through plain getters and
 * setters with no computation.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class CartShopCarDiscountModel extends CartGroupModel {

    /**
     * shopId : 1
     */

    private int shopId;
    private String shopName;
    private List<GoodsCarDiscountListBean> goodsCarDiscountList;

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

    public List<GoodsCarDiscountListBean> getGoodsCarDiscountList() {
        return goodsCarDiscountList;
    }

    public void setGoodsCarDiscountList(List<GoodsCarDiscountListBean> goodsCarDiscountList) {
        this.goodsCarDiscountList = goodsCarDiscountList;
    }

    /**
     * Static nested class extending CartGroupModel, so one activity bucket is itself a group and
     * can be built without an enclosing shop object.
     */
    public static class GoodsCarDiscountListBean extends CartGroupModel {
        /**
         * disActTitle : 立减9.6
         * actType : 1
         * partakeUser : 0
         * discountType : 3
         * discountActivityRuleList : [{"id":41,"actCode":"201905131655088247544399","discountType":1,"discountLevel":0,"fullType":1,"fullMoney":10,"fullCount":1,"discountContent":3,"discountMoney":9.6}]
         */

        private String disActTitle;
        private int actType;
        private int partakeUser;
        /**
         * Stored separately from the discountType inside each rule of discountActivityRuleList,
         * and nothing here keeps the two in step.
         */
        private int discountType;
        /**
         * Elements are CartGoodsListModelNew, a different type from the CartGoodsListModel
         * elements in CartListModel, so lists from the two shapes cannot be swapped.
         */
        private List<CartGoodsListModelNew> cartGoodsList;
        /**
         * Each rule is a CartDiscountActivityRuleModel, which is also a CartChildModel with its
         * own groupModel field. Nothing here sets that field to this bean.
         */
        private List<CartDiscountActivityRuleModel> discountActivityRuleList;

        public int getActType() {
            return actType;
        }

        public void setActType(int actType) {
            this.actType = actType;
        }

        public String getDisActTitle() {
            return disActTitle;
        }

        public void setDisActTitle(String disActTitle) {
            this.disActTitle = disActTitle;
        }

        public int getPartakeUser() {
            return partakeUser;
        }

        public void setPartakeUser(int partakeUser) {
            this.partakeUser = partakeUser;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public List<CartGoodsListModelNew> getCartGoodsList() {
            return cartGoodsList;
        }

        public void setCartGoodsList(List<CartGoodsListModelNew> cartGoodsList) {
            this.cartGoodsList = cartGoodsList;
        }

        public List<CartDiscountActivityRuleModel> getDiscountActivityRuleList() {
            return discountActivityRuleList;
        }

        public void setDiscountActivityRuleList(List<CartDiscountActivityRuleModel> discountActivityRuleList) {
            this.discountActivityRuleList = discountActivityRuleList;
        }

    }
}
