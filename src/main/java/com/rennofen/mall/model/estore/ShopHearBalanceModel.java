/*
 * Holds a shop's balance summary as seven plain doubles with getters and setters: a membership
 * card income, four balance ratios by role and two cumulative balances. No method checks or
 * derives any value. The parts and the totals therefore agree only if whoever fills the object
 * makes them agree, and any unset field reads as 0.
 */
package com.rennofen.mall.model.estore;

import java.io.Serializable;

public class ShopHearBalanceModel implements Serializable{
    private double cardTotal; //会员卡卡收益
    /**
     * These four fields are labelled as proportions, yet nothing here limits them to a range or
     * makes them sum to one.
     */
    private double shareBalance;   //分享员累计余额比例
    private double shopBalance;    //馆主累计余额比例
    private double subShopBalance;  //爱V馆累计余额比例
    private double teamBalance;    //团队业绩累计余额比例
    private double totalBalance;     //累计余额
    private double totalYearBalance;  //累计年度余额

    public double getCardTotal() {
        return cardTotal;
    }

    public void setCardTotal(double cardTotal) {
        this.cardTotal = cardTotal;
    }

    public double getShareBalance() {
        return shareBalance;
    }

    public void setShareBalance(double shareBalance) {
        this.shareBalance = shareBalance;
    }

    public double getShopBalance() {
        return shopBalance;
    }

    public void setShopBalance(double shopBalance) {
        this.shopBalance = shopBalance;
    }

    public double getSubShopBalance() {
        return subShopBalance;
    }

    public void setSubShopBalance(double subShopBalance) {
        this.subShopBalance = subShopBalance;
    }

    public double getTeamBalance() {
        return teamBalance;
    }

    public void setTeamBalance(double teamBalance) {
        this.teamBalance = teamBalance;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public double getTotalYearBalance() {
        return totalYearBalance;
    }

    public void setTotalYearBalance(double totalYearBalance) {
        this.totalYearBalance = totalYearBalance;
    }
}
