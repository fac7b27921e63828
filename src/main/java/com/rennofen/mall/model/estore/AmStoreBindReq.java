/*
 * Request holder for a store id, a shop code, a store name and a member id, each filled through a
 * setter. Only storeId can be read back through a getter; the other three are reachable only by
 * reflection.
 */
package com.rennofen.mall.model.estore;

public class AmStoreBindReq {

    private int storeId;
    private String amShopCode;
    private String storeName;
    private int memberId;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setAmShopCode(String amShopCode) {
        this.amShopCode = amShopCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
}
