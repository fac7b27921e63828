/*
 * Holds a name given at construction and an isSelect flag.
 */
package com.rennofen.mall.model.cart;

public class TestModel {
    public TestModel(String name) {
        this.name = name;
    }

    public String name;
    public boolean isSelect;
}
