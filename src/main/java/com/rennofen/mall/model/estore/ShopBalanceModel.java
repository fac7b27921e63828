package com.rennofen.mall.model.estore;

public class ShopBalanceModel {

    private double balance;
    private double freezeMoney;
    private double incomeMoney;
    private String monthDate;

    public double getBalance() {
        return balance;
    }

    public double getFreezeMoney() {
        return freezeMoney;
    }

    public double getIncomeMoney() {
        return incomeMoney;
    }

    public String getMonthDate() {
        return monthDate;
    }
}
