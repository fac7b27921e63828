/*
 * Pairs an int millisecond value with a list of gift SKUs, using plain getters and setters.
 */
package com.rennofen.mall.model.amguest;

import java.util.List;

/**
 * Unlike the other models here, it does not implement Serializable, so it cannot be put into a
 * Bundle as a Serializable extra.
 */
public class PrizeCenterModel {
    /**
     * lastTimeMillis : 0
     * skuList : [{"originalPrice":1,"sign":"示例礼包","skuId":17,"skuName":"示例礼包商品","spuId":385,"stock":100}]
     */

    private int lastTimeMillis;
    private List<AMGuestSkuModel> skuList;

    public int getLastTimeMillis() {
        return lastTimeMillis;
    }

    public void setLastTimeMillis(int lastTimeMillis) {
        this.lastTimeMillis = lastTimeMillis;
    }

    public List<AMGuestSkuModel> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<AMGuestSkuModel> skuList) {
        this.skuList = skuList;
    }
}
