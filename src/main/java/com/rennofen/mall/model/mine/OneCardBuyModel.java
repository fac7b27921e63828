/*
 * Groups five int fields and a double money amount behind plain getters and setters, with nothing
 * derived or checked; it implements Serializable and holds only primitives.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

public class OneCardBuyModel  implements Serializable {

    private int oneCardId;
    private int typeOneCardId;
    private int appSystem;

    public int getOneCardId() {
        return oneCardId;
    }

    public void setOneCardId(int oneCardId) {
        this.oneCardId = oneCardId;
    }

    public int getTypeOneCardId() {
        return typeOneCardId;
    }

    public void setTypeOneCardId(int typeOneCardId) {
        this.typeOneCardId = typeOneCardId;
    }

    public int getAppSystem() {
        return appSystem;
    }

    public void setAppSystem(int appSystem) {
        this.appSystem = appSystem;
    }

    public int getIp() {
        return ip;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * ip is stored as an int, not a String, and these three fields sit below their accessors,
     * which Java allows.
     */
    private int ip;
    private int memberId;
    /**
     * Binary double, so a price such as 19.99 is held approximately rather than exactly.
     */
    private double money;
}
