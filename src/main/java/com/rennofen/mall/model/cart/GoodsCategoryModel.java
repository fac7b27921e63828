/*
 * Serializable category with a name and an int id.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;

public class GoodsCategoryModel implements Serializable {

    private String categoryName;
    private int id;

    public String getCategoryName() {
        return categoryName;
    }

    public int getId() {
        return id;
    }

    /**
     * The only constructor takes just the name, so id stays 0.
     */
    public GoodsCategoryModel(String categoryName) {
        this.categoryName = categoryName;
    }
}
