/*
 * Holds a double balance and an expiration date kept as a String, both read-only.
 */
package com.rennofen.mall.model.mine;

public class BeautyCardModel {

    private double balance;
    private String expirationDate;

    public double getBalance() {
        return balance;
    }

    public String getExpirationDate() {
        return expirationDate;
    }
}
