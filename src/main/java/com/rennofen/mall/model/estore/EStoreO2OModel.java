/*
 * Read-only id and name pair; only reflection-based mapping can set them, so absent values stay 0
 * and null.
 */
package com.rennofen.mall.model.estore;

public class EStoreO2OModel {

    private int storeId;
    private String storeName;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }
}
