/*
 * Carries one discount activity as shown in the cart: its text, type code, whether it can be used,
 * whether any of its goods are selected, and the discount and total amounts. Both flags start
 * false and both amounts start 0.0, so a freshly built object reads as an unusable activity with
 * nothing selected and no money.
 */
package com.rennofen.mall.model.cart;

public class CarDiscountModel {


    /**
     * 优惠活动内容
     */
    private String title;
    /**
     * 该优惠活动是否有商品被选中
     */
    private boolean isSelGoods = false;
    /**
     * 优惠活动类型
     */
    private int actType;
    /**
     * 该优惠活动是否能用
     */
    private boolean isDiscount = false;
    /**
     * 优惠的金额
     */
    private double discountPrice = 0;
    /**
     * 总金额
     */
    private double totalPrice = 0;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    /**
     * The accessor pair is named isDiscount/setDiscount, so bean-based tools see a property called
     * discount while the field is named isDiscount. The same split applies to
     * isSelGoods/setSelGoods.
     */
    public boolean isDiscount() {
        return isDiscount;
    }

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    public boolean isSelGoods() {
        return isSelGoods;
    }

    public void setSelGoods(boolean selGoods) {
        isSelGoods = selGoods;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
