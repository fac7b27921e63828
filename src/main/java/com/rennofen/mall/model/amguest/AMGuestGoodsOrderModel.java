/*
 * Write-only order record: setters fill the address id, pack code and app system value, and the
 * class has no getters.
 */
package com.rennofen.mall.model.amguest;

public class AMGuestGoodsOrderModel {

    private int appSystem;
    private int memberAddressId;
    private String packCode;

    public void setAppSystem(int appSystem) {
        this.appSystem = appSystem;
    }

    public void setMemberAddressId(int memberAddressId) {
        this.memberAddressId = memberAddressId;
    }

    public void setPackCode(String packCode) {
        this.packCode = packCode;
    }
}
