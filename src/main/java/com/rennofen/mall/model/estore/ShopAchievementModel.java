/*
 * Carries a shop's income summary: a bill amount, an order count, a list of income bill entries, a
 * total for each payment channel and an overall total. Each value is only stored and returned.
 * Nothing here computes one from another, so totalPayPrice need not equal the sum of the channel
 * totals unless the data source makes it so. Unset numbers read as 0 and the unset list reads as
 * null.
 */
package com.rennofen.mall.model.estore;

import java.util.List;

public class ShopAchievementModel {
    private double billMoney;

    public double getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(double billMoney) {
        this.billMoney = billMoney;
    }

    /**
     * The getter hands back the stored list itself, so a change a caller makes to it is seen by
     * every later reader of this model.
     */
    private List<EStoreMyShopMoneyModel> goodsShopIncomeBillList;
    private int orderTotal;

    public List<EStoreMyShopMoneyModel> getGoodsShopIncomeBillList() {
        return goodsShopIncomeBillList;
    }

    public void setGoodsShopIncomeBillList(List<EStoreMyShopMoneyModel> goodsShopIncomeBillList) {
        this.goodsShopIncomeBillList = goodsShopIncomeBillList;
    }

    public int getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(int orderTotal) {
        this.orderTotal = orderTotal;
    }

    /**
     * The per-channel totals start here; the rest are declared at the end of the class, and the
     * getters above can use them because field order does not matter inside methods.
     */
    private double wechatPayPrice;  //微信合计
    private double aliPayPrice;  //支付宝合计
    private double platinumCardPayPrice;  //白金卡合计

    public double getWechatPayPrice() {
        return wechatPayPrice;
    }

    public void setWechatPayPrice(double wechatPayPrice) {
        this.wechatPayPrice = wechatPayPrice;
    }

    public double getAliPayPrice() {
        return aliPayPrice;
    }

    public void setAliPayPrice(double aliPayPrice) {
        this.aliPayPrice = aliPayPrice;
    }

    public double getPlatinumCardPayPrice() {
        return platinumCardPayPrice;
    }

    public void setPlatinumCardPayPrice(double platinumCardPayPrice) {
        this.platinumCardPayPrice = platinumCardPayPrice;
    }

    public double getBalancePayPrice() {
        return balancePayPrice;
    }

    public void setBalancePayPrice(double balancePayPrice) {
        this.balancePayPrice = balancePayPrice;
    }

    public double getOneCardPayPrice() {
        return oneCardPayPrice;
    }

    public void setOneCardPayPrice(double oneCardPayPrice) {
        this.oneCardPayPrice = oneCardPayPrice;
    }

    public double getMerryCardPayPrice() {
        return merryCardPayPrice;
    }

    public void setMerryCardPayPrice(double merryCardPayPrice) {
        this.merryCardPayPrice = merryCardPayPrice;
    }

    public double getTotalPayPrice() {
        return totalPayPrice;
    }

    public void setTotalPayPrice(double totalPayPrice) {
        this.totalPayPrice = totalPayPrice;
    }

    private double balancePayPrice;  //爱章消余额合计
    private double oneCardPayPrice;  //积利天下合计
    private double merryCardPayPrice;  //喜善美商城合计
    private double totalPayPrice;  //总合计
}
