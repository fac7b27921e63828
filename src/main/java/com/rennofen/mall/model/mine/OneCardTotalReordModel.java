/*
 * Holds one set of credit and money totals for a card and member over a span bounded by
 * monthStartTime and monthEndTime, with plain getters and setters and no logic. Credits are ints
 * while money amounts are doubles. Every value is stored exactly as set.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

public class OneCardTotalReordModel implements Serializable{

    /**
     * Income and spending are separate stored totals. Nothing here nets one against the other or
     * checks their sign.
     */
    private int incomeCredit;
    private int spendingCredit;
    private int oneCardId;
    /**
     * Kept as a double, so decimal sums can carry binary rounding error; for example, 0.1 + 0.2
     * gives 0.30000000000000004. Round before displaying or comparing.
     */
    private double incomeMoney;
    /**
     * An int here, whereas the order models use a long for memberId.
     */
    private int memberId;
    private String monthEndTime;
    private String monthStartTime;
    private double spendingMoney;
    private String types;

    public int getIncomeCredit() {
        return incomeCredit;
    }

    public void setIncomeCredit(int incomeCredit) {
        this.incomeCredit = incomeCredit;
    }

    public int getSpendingCredit() {
        return spendingCredit;
    }

    public void setSpendingCredit(int spendingCredit) {
        this.spendingCredit = spendingCredit;
    }

    public int getOneCardId() {
        return oneCardId;
    }

    public void setOneCardId(int oneCardId) {
        this.oneCardId = oneCardId;
    }

    public double getIncomeMoney() {
        return incomeMoney;
    }

    public void setIncomeMoney(double incomeMoney) {
        this.incomeMoney = incomeMoney;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMonthEndTime() {
        return monthEndTime;
    }

    public void setMonthEndTime(String monthEndTime) {
        this.monthEndTime = monthEndTime;
    }

    public String getMonthStartTime() {
        return monthStartTime;
    }

    public void setMonthStartTime(String monthStartTime) {
        this.monthStartTime = monthStartTime;
    }

    public double getSpendingMoney() {
        return spendingMoney;
    }

    public void setSpendingMoney(double spendingMoney) {
        this.spendingMoney = spendingMoney;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
