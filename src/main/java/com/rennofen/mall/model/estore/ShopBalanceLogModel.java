/*
 * Bundles two balance lists from one response: freeze balance log entries, wrapped in a
 * BaseModel2, and plain shop balance entries.
 */
package com.rennofen.mall.model.estore;

import com.rennofen.mall.core.base.BaseModel2;

import java.io.Serializable;
import java.util.List;

public class ShopBalanceLogModel implements Serializable{
    /**
     * Reaching these entries takes one more step through the BaseModel2 wrapper, unlike the bare
     * list below.
     */
    private BaseModel2<List<FreezeBalanceLogModel>> freezeBalanceLogList;
    private List<ShopBalanceModel> shopBalanceList;

    public BaseModel2<List<FreezeBalanceLogModel>> getFreezeBalanceLogList() {
        return freezeBalanceLogList;
    }

    public void setFreezeBalanceLogList(BaseModel2<List<FreezeBalanceLogModel>> freezeBalanceLogList) {
        this.freezeBalanceLogList = freezeBalanceLogList;
    }

    public List<ShopBalanceModel> getShopBalanceList() {
        return shopBalanceList;
    }

    public void setShopBalanceList(List<ShopBalanceModel> shopBalanceList) {
        this.shopBalanceList = shopBalanceList;
    }
}
