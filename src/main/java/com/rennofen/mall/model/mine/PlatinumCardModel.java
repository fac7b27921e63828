/*
 * Holds one balance as a double, readable but with no setter.
 */
package com.rennofen.mall.model.mine;

public class PlatinumCardModel {

    private double balance;

    public double getBalance() {
        return balance;
    }
}
