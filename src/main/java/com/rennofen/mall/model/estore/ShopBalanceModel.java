/*
 * Read-only balance snapshot of balance, freezeMoney and incomeMoney doubles plus a month string,
 * filled by reflection-based mapping. Being Serializable, the object can be passed whole.
 */
package com.rennofen.mall.model.estore;

import java.io.Serializable;

public class ShopBalanceModel implements Serializable {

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
