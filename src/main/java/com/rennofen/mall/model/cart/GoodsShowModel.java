/*
 * Mutable pair of Strings, a text and a type; type is a String here, not an int code.
 */
package com.rennofen.mall.model.cart;

public class GoodsShowModel {

    private String text;
    private String type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
