/*
 * Holds freight amounts in two string-keyed maps, one per shop key and one per SKU key. The values
 * are boxed Doubles, so get() on a missing key returns null, and unboxing that result throws. The
 * key format comes from the producer and is not parsed here.
 */
package com.rennofen.mall.model.cart;

import java.util.Map;

public class FreightPriceModel {


    /**
     * shopFreightPriceMap : {"123:1-1":10}
     * skuFreightPriceMap : {"11":10}
     */

    private Map<String, Double> shopFreightPriceMap;
    private Map<String, Double> skuFreightPriceMap;

    public Map<String, Double> getShopFreightPriceMap() {
        return shopFreightPriceMap;
    }

    public void setShopFreightPriceMap(Map<String, Double> shopFreightPriceMap) {
        this.shopFreightPriceMap = shopFreightPriceMap;
    }

    public Map<String, Double> getSkuFreightPriceMap() {
        return skuFreightPriceMap;
    }

    public void setSkuFreightPriceMap(Map<String, Double> skuFreightPriceMap) {
        this.skuFreightPriceMap = skuFreightPriceMap;
    }
}
