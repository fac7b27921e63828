/*
 * Read-only result with a double balance, a credit string and an int type, whose values this class
 * does not define.
 */
package com.rennofen.mall.model.main;

import java.io.Serializable;

public class GrabRedPacketResultModel implements Serializable {

    private double balance;
    private String credit;
    private int type;

    public double getBalance() {
        return balance;
    }

    public String getCredit() {
        return credit;
    }

    public int getType() {
        return type;
    }
}
