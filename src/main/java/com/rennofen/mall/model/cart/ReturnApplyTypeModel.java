/*
 * Holds a type, an id and an info string, all set together by the constructor and read through
 * getters.
 */
package com.rennofen.mall.model.cart;

public class ReturnApplyTypeModel {

    private int id;
    private String info;
    private int type;

    public int getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }

    /**
     * The arguments come in the order type, id, info, which differs from the order the fields are
     * declared in. Swapping the two int arguments compiles without error.
     */
    public ReturnApplyTypeModel(int type, int id, String info) {
        this.type = type;
        this.id = id;
        this.info = info;
    }
}
