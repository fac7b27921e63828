/*
 * Carries one pay code string; the class has no setter for it.
 */
package com.rennofen.mall.model.main;

public class EBookayOrderModel {

    private String payCode;

    public String getPayCode() {
        return payCode;
    }
}
