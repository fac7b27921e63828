/*
 * Holds just the id of a followed store, readable but never set by this class.
 */
package com.rennofen.mall.model.cart;

public class StoreFollowModel {

    private int id;

    public int getId() {
        return id;
    }
}
