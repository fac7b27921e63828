/*
 * Holds two int credit figures, total and usable, with plain accessors and no check that usable
 * stays within total; it implements Serializable.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

public class MyIntegralModel implements Serializable {

    private int totalCredit;
    private int usableCredit;

    public int getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(int totalCredit) {
        this.totalCredit = totalCredit;
    }

    public int getUsableCredit() {
        return usableCredit;
    }

    public void setUsableCredit(int usableCredit) {
        this.usableCredit = usableCredit;
    }
}
