/*
 * Wraps one image URL, set only through its constructor.
 */
package com.rennofen.mall.model.cart;

public class ReturnApplyPicModel {

    private String imageUrl;

    public ReturnApplyPicModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
