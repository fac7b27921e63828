/*
 * Read-only pair of String fields, a name and a descr text.
 */
package com.rennofen.mall.model.cart;

public class GoodsGuaranteeModel {

    private String descr;
    private String name;

    public String getDescr() {
        return descr;
    }

    public String getName() {
        return name;
    }
}
