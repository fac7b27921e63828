/*
 * Holds one usable balance as a double, readable but with no setter.
 */
package com.rennofen.mall.model.mine;

public class UserBalanceModel {

    private double usableBalance;

    public double getUsableBalance() {
        return usableBalance;
    }
}
