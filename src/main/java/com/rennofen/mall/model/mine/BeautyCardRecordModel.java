/*
 * Read-only record with an int action code, a money amount, an afterMoney amount, a creation time
 * string and an io string.
 */
package com.rennofen.mall.model.mine;

public class BeautyCardRecordModel {

    private int action;
    private double afterMoney;
    private String createTime;
    /**
     * A String rather than a flag; the class does not define its values.
     */
    private String io;
    private double money;

    public int getAction() {
        return action;
    }

    public double getAfterMoney() {
        return afterMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIo() {
        return io;
    }

    public double getMoney() {
        return money;
    }
}
