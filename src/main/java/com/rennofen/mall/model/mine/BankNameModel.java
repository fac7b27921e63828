/*
 * Holds a single bank name string with a getter and no setter.
 */
package com.rennofen.mall.model.mine;

public class BankNameModel {

    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
