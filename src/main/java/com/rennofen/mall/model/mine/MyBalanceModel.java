/*
 * Holds balance figures as doubles in three groups: overall balances (total, usable, freeze,
 * withdraw), card figures (cardTotalBalance, cardTotal, cardFreeze, cardWithdraw) and am-prefixed
 * figures, plus two int customer counts. Every field has a plain getter and setter and nothing is
 * derived, so a total such as totalBalance is only what was set, never a sum of the other fields.
 * It implements Serializable and its fields are all primitives.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

public class MyBalanceModel implements Serializable {

    private double cardTotalBalance;
    private double totalBalance;
    private double freezeBalance;
    /**
     * Binary doubles, so an amount such as 0.1 is held approximately and 0.1 + 0.2 comes out as
     * 0.30000000000000004; round before display or equality checks.
     */
    private double usableBalance;
    private double withdrawBalance;
    private double cardTotal;
    private double cardFreeze;
    private double cardWithdraw;
    private double amTotal;
    private double amFreeze;
    private double amWithdraw;

    /**
     * Four double amounts with no relation to each other or to amTotal enforced anywhere in the
     * class.
     */
    private double amStraight;
    private double amIndirect;
    private double amTeam;
    private double amActivity;

    public double getAmSeeding() {
        return amSeeding;
    }

    public void setAmSeeding(double amSeeding) {
        this.amSeeding = amSeeding;
    }

    /**
     * Declared below its own accessors, which Java permits because methods can use fields declared
     * anywhere in the class; amStraightNum and amIndirectNum are laid out the same way.
     */
    private double amSeeding;

    public int getAmStraightNum() {
        return amStraightNum;
    }

    public void setAmStraightNum(int amStraightNum) {
        this.amStraightNum = amStraightNum;
    }

    /**
     * Stored as an int apart from the double amount amStraight; the class never checks the two
     * against each other.
     */
    private int amStraightNum;//直接客户

    public int getAmIndirectNum() {
        return amIndirectNum;
    }

    public void setAmIndirectNum(int amIndirectNum) {
        this.amIndirectNum = amIndirectNum;
    }

    private int amIndirectNum;//间接客户


    public double getFreezeBalance() {
        return freezeBalance;
    }

    public void setFreezeBalance(double freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public double getWithdrawBalance() {
        return withdrawBalance;
    }

    public void setWithdrawBalance(double withdrawBalance) {
        this.withdrawBalance = withdrawBalance;
    }

    public double getCardTotal() {
        return cardTotal;
    }

    public void setCardTotal(double cardTotal) {
        this.cardTotal = cardTotal;
    }

    public double getCardFreeze() {
        return cardFreeze;
    }

    public void setCardFreeze(double cardFreeze) {
        this.cardFreeze = cardFreeze;
    }

    public double getCardWithdraw() {
        return cardWithdraw;
    }

    public void setCardWithdraw(double cardWithdraw) {
        this.cardWithdraw = cardWithdraw;
    }

    public double getAmTotal() {
        return amTotal;
    }

    public void setAmTotal(double amTotal) {
        this.amTotal = amTotal;
    }

    public double getAmFreeze() {
        return amFreeze;
    }

    public void setAmFreeze(double amFreeze) {
        this.amFreeze = amFreeze;
    }

    public double getAmWithdraw() {
        return amWithdraw;
    }

    public void setAmWithdraw(double amWithdraw) {
        this.amWithdraw = amWithdraw;
    }

    public double getAmStraight() {
        return amStraight;
    }

    public void setAmStraight(double amStraight) {
        this.amStraight = amStraight;
    }

    public double getAmIndirect() {
        return amIndirect;
    }

    public void setAmIndirect(double amIndirect) {
        this.amIndirect = amIndirect;
    }

    public double getAmTeam() {
        return amTeam;
    }

    public void setAmTeam(double amTeam) {
        this.amTeam = amTeam;
    }

    public double getAmActivity() {
        return amActivity;
    }

    public void setAmActivity(double amActivity) {
        this.amActivity = amActivity;
    }




    public double getCardTotalBalance() {
        return cardTotalBalance;
    }

    public void setCardTotalBalance(double cardTotalBalance) {
        this.cardTotalBalance = cardTotalBalance;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public double getUsableBalance() {
        return usableBalance;
    }

    public void setUsableBalance(double usableBalance) {
        this.usableBalance = usableBalance;
    }
}
