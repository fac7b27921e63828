package com.rennofen.mall.model.cart;

public class GoodsCategoryModel {

    private String categoryName;
    private int id;

    public String getCategoryName() {
        return categoryName;
    }

    public int getId() {
        return id;
    }
    public GoodsCategoryModel(String categoryName) {
        this.categoryName = categoryName;
    }
}
